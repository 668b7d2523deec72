/*
 * Runs one of four unrelated background tasks behind a single Callable, picked by kind: logging a
 * page-show event for a ManageTopicsContentVM, two tasks that redraw each widget id returned by
 * WidgetHelper.getWidgetIds with one of two layouts, and deciding whether a feed pendant may be
 * shown. first and second carry the inputs of whichever task runs, and call() casts them to the
 * types that kind expects. Each of the four tasks opens a TraceLogger section and closes it before
 * every one of its returns. The widget tasks read displayMode, isLive() and items from
 * WidgetHelper's class-level state. The pendant task copies settings into the PendantState it is
 * given and writes limits into the shared AppOpenChecker.limiter.
 */
package Y;

import app.ui.AppOpenChecker;
import app.ui.ArgsEvent;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.DrawableBitmapUtils;
import app.ui.DrawableBitmapUtils2;
import app.ui.EmptyStateHolder6;
import app.ui.EventTracker43;
import app.ui.HostSettingStringSelector;
import common.IconDrawableBuilder;
import app.ui.ImageLoader9;
import app.ui.Logger26;
import app.ui.MapUtilsKt;
import app.ui.PendantFrequencyLimiter;
import app.ui.PendantState;
import app.ui.ResourceHelper4;
import app.ui.SettingsException;
import app.ui.SmallWidgetState;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;
import app.ui.WidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.widget.RemoteViews;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.follow.widget.FollowBigWidgetProvider;
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM;
import com.ss.android.ugc.aweme.pendant.setting.ShredConfigurationData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

/**
 * The same instance can be called more than once, because call() never clears first or second;
 * each call repeats the task and its side effects with their current values.
 */
public class ACallableS232S0200000_30 implements Callable {

  // Selects which of the merged callables runs in call()
  public final int kind;

  /**
   * Input for the chosen task: a ManageTopicsContentVM for kind 0, a Context for kinds 1 and 2
   * (null makes those tasks return at once), and a PendantState for kind 3.
   */
  public Object first;

  /**
   * Second input: an ArgsEvent for kind 0, a FollowBigWidgetProvider for kind 1, a
   * SmallWidgetState for kind 2, and a Context for kind 3 (null makes that task return false).
   */
  public Object second;

  /**
   * Arguments come in the order first, second, kind. kind is fixed for the life of the instance,
   * while first and second stay public and writable.
   */
  public ACallableS232S0200000_30(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Returns Unit.INSTANCE for kinds 0 to 2, a Boolean for kind 3 and null for any other kind; kind
   * is read once into a local and compared in the order 0, 1, 2, 3.
   */
  @Override
  public final Object call() {
    int i = this.kind;
    if (i == 0) {
      TraceLogger.begin("ManageTopicsContentVM@4b1f.logPageShow$1");
      String string;
      Object obj = this.first;
      // pageIndex may hold null; that case counts as not first, like any index other than 0.
      Integer value = ((ManageTopicsContentVM) obj).pageIndex.get();
      EmptyStateHolder6 tracker = ((ManageTopicsContentVM) obj).getTracker();
      BaseBundle baseBundle = ((ArgsEvent) this.second).args;
      // The assignment inside the condition reads enter_from only when the bundle exists. A
      // missing bundle and a missing key both fall back to an empty string, so the event never
      // carries null for enter_from.
      if (baseBundle == null || (string = baseBundle.getString("enter_from")) == null) {
        string = "";
      }
      // Worked values: a pageIndex of 0 sends is_first "1"; a pageIndex of 2, or null, sends "0".
      boolean isFirst = value != null && value.intValue() == 0;
      // getClass() throws NullPointerException if getTracker() returned null, which stops the task
      // before the event is sent. trackEventAll is static and does not otherwise use tracker.
      tracker.getClass();
      EventTracker43.trackEventAll(
        "manage_key_content_topic_page_show",
        MapUtilsKt.mapOfPairs(
          new Pair("enter_from", string),
          new Pair("is_first", isFirst ? "1" : "0")));
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ManageTopicsContentVM@4b1f.logPageShow$1");
      return unit;
    } else if (i == 1) {
      TraceLogger.begin("FollowBigWidgetProvider@e720.updateWidget$1");
      Context context = (Context) this.first;
      // Without a context no widget ids can be looked up, so the task ends early with its trace
      // section closed.
      if (context == null) {
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowBigWidgetProvider@e720.updateWidget$1");
        return unit;
      }
      FollowBigWidgetProvider followBigWidgetProvider = (FollowBigWidgetProvider) this.second;
      // displayMode, items and isLive() are read as class-level members of WidgetHelper, so every
      // widget id in the loop below gets the same content.
      WidgetHelper widgetHelper = WidgetHelper.helper;
      widgetHelper.getClass();
      // This task passes true here and to every buildClickIntent call; the kind-2 task passes
      // false to both. An empty id array ends the task without touching AppWidgetManager.
      int[] widgetIds = WidgetHelper.getWidgetIds(context, true);
      if (widgetIds.length == 0) {
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowBigWidgetProvider@e720.updateWidget$1");
        return unit;
      }
      for (int widgetId : widgetIds) {
        followBigWidgetProvider.getClass();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A fresh RemoteViews is inflated from the layout for each id, so nothing set for a
        // previous id carries over. loadImageInto also receives the current id along with these
        // views.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.dhc);
        widgetHelper.getClass();
        // Default layout unless there are anchors to show and isLive() holds
        boolean showDefault = !(WidgetHelper.displayMode > 0 && WidgetHelper.isLive());
        if (showDefault) {
          // Showing the default layout stores an anchor count of 0 under follow_anchor_live_num in
          // WidgetHelper's prefs.
          WidgetHelper.getPrefs().storeInt("follow_anchor_live_num", 0);
          // The background is requested under whichever of the two keys pickByHostSetting returns.
          // If the load gives null, no bitmap is made and the image view keeps what the layout
          // defines.
          Drawable loadDrawable = ImageLoader9.loadDrawable(
            HostSettingStringSelector.pickByHostSetting(
              "tiktok_live_watch_resource", "tiktok_live_outside_demand_1"),
            "live_big_widget_default_bg.png");
          Bitmap drawableToBitmap = loadDrawable != null ? DrawableBitmapUtils.drawableToBitmap(
            loadDrawable, loadDrawable.getIntrinsicWidth(),
            loadDrawable.getIntrinsicHeight(), null) : null;
          // Visibility 0 is View.VISIBLE and 8 is View.GONE: the default container is shown and
          // the anchor container is removed from the layout.
          remoteViews.setViewVisibility(R.id.hzv, 0);
          remoteViews.setViewVisibility(R.id.i02, 8);
          if (drawableToBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.jym, drawableToBitmap);
          }
          // 18 dp is converted to pixels for both sides, so the icon is square.
          int iconWidth = DimensionUtils2.toPx(DpConverter2.toDp(18));
          int iconHeight = DimensionUtils2.toPx(DpConverter2.toDp(18));
          IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
          iconDrawableBuilder.width = iconWidth;
          iconDrawableBuilder.height = iconHeight;
          iconDrawableBuilder.iconRes = R.raw.icon_color_tiktok_logo_dark;
          remoteViews.setImageViewBitmap(R.id.jyn,
                                         DrawableBitmapUtils2.toBitmap(iconDrawableBuilder.build(context)));
          // isLive() is tested again because this layout is also reached while isLive() is true
          // but displayMode is 0 or less; that case gets the o_f/o_g texts instead of o_k/o_j.
          if (!WidgetHelper.isLive()) {
            remoteViews.setTextViewText(R.id.yj5,
                                        ResourceHelper4.getStringRes(R.string.o_k));
            remoteViews.setTextViewText(R.id.yj6,
                                        ResourceHelper4.getStringRes(R.string.o_j));
          } else {
            remoteViews.setTextViewText(R.id.yj5,
                                        ResourceHelper4.getStringRes(R.string.o_f));
            remoteViews.setTextViewText(R.id.yj6,
                                        ResourceHelper4.getStringRes(R.string.o_g));
          }
          // A click anywhere on the default container uses index 0.
          remoteViews.setOnClickPendingIntent(R.id.hzv,
                                              WidgetHelper.buildClickIntent(context, 0, true));
        } else {
          // Reached only when displayMode is positive and isLive() is true. The branches below
          // read items by fixed position through ListProtector.get, up to position 3.
          remoteViews.setViewVisibility(R.id.hzv, 8);
          remoteViews.setViewVisibility(R.id.i02, 0);
          remoteViews.setTextViewText(R.id.yj7,
                                      ResourceHelper4.getStringRes(R.string.o_i));
          int iconWidth = DimensionUtils2.toPx(DpConverter2.toDp(18));
          int iconHeight = DimensionUtils2.toPx(DpConverter2.toDp(18));
          IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
          iconDrawableBuilder.width = iconWidth;
          iconDrawableBuilder.height = iconHeight;
          iconDrawableBuilder.iconRes = R.raw.icon_color_tiktok_logo_dark;
          remoteViews.setImageViewBitmap(R.id.jyo,
                                         DrawableBitmapUtils2.toBitmap(iconDrawableBuilder.build(context)));
          // Mode 1 uses the single-anchor view with a 64-dp avatar. Every other positive mode uses
          // the grid with 56-dp avatars, and the inner switch then chooses how many grid cells to
          // fill.
          int mode = WidgetHelper.displayMode;
          switch (mode) {
            case 1:
              remoteViews.setViewVisibility(R.id.i01, 0);
              remoteViews.setViewVisibility(R.id.hzw, 8);
              // The single anchor is the first entry of items. Its avatar, nickname and subtitle
              // fill this view, and every click target here uses index 0.
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(64)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(64)),
                                         ListProtector.get(WidgetHelper.items, 0).avatarUrl,
                                         R.id.jyp, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(34)), remoteViews);
              remoteViews.setOnClickPendingIntent(R.id.hk_,
                                                  WidgetHelper.buildClickIntent(context, 0,
                                                                                true));
              remoteViews.setTextViewText(R.id.yub,
                                          ResourceHelper4.getStringRes(R.string.uxl));
              remoteViews.setTextViewText(R.id.yup,
                                          ListProtector.get(WidgetHelper.items, 0).nickname);
              remoteViews.setTextViewText(R.id.yuo,
                                          ListProtector.get(WidgetHelper.items, 0).subtitle);
              remoteViews.setOnClickPendingIntent(R.id.yup,
                                                  WidgetHelper.buildClickIntent(context, 0,
                                                                                true));
              remoteViews.setOnClickPendingIntent(R.id.yuo,
                                                  WidgetHelper.buildClickIntent(context, 0, true));
              break;
            default:
              // This branch always fills the first two grid cells from the first and second
              // entries of items, so it needs at least two entries.
              remoteViews.setViewVisibility(R.id.i01, 8);
              remoteViews.setViewVisibility(R.id.hzw, 0);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 0).avatarUrl,
                                         R.id.k1x, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 1).avatarUrl,
                                         R.id.k1y, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              remoteViews.setTextViewText(R.id.k20,
                                          ListProtector.get(WidgetHelper.items, 0).nickname);
              remoteViews.setTextViewText(R.id.k22,
                                          ListProtector.get(WidgetHelper.items, 1).nickname);
              // The four click targets get indices 0 to 3 in grid order, including the cells that
              // the inner switch may hide.
              remoteViews.setOnClickPendingIntent(R.id.hzy,
                                                  WidgetHelper.buildClickIntent(context, 0,
                                                                                true));
              remoteViews.setOnClickPendingIntent(R.id.i00,
                                                  WidgetHelper.buildClickIntent(context, 1,
                                                                                true));
              remoteViews.setOnClickPendingIntent(R.id.hzz,
                                                  WidgetHelper.buildClickIntent(context, 2,
                                                                                true));
              remoteViews.setOnClickPendingIntent(R.id.hzx,
                                                  WidgetHelper.buildClickIntent(context, 3,
                                                                                true));
              // All four cell labels get the same uxl string.
              remoteViews.setTextViewText(R.id.yj9,
                                          ResourceHelper4.getStringRes(R.string.uxl));
              remoteViews.setTextViewText(R.id.yja,
                                          ResourceHelper4.getStringRes(R.string.uxl));
              remoteViews.setTextViewText(R.id.yj_,
                                          ResourceHelper4.getStringRes(R.string.uxl));
              remoteViews.setTextViewText(R.id.yj8,
                                          ResourceHelper4.getStringRes(R.string.uxl));
              // The inner switch decides the third and fourth cells: mode 2 shows two anchors,
              // mode 3 shows three, and any mode of 4 or more shows four.
              switch (mode) {
                case 3:
                  remoteViews.setViewVisibility(R.id.hzz, 0);
                  remoteViews.setViewVisibility(R.id.hzx, 8);
                  WidgetHelper.loadImageInto(context,
                                             DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                             DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                             ListProtector.get(WidgetHelper.items, 2).avatarUrl,
                                             R.id.k1w, widgetId,
                                             DimensionUtils2.toPx(DpConverter2.toDp(28)),
                                             remoteViews);
                  remoteViews.setTextViewText(R.id.k21,
                                              ListProtector.get(WidgetHelper.items, 2).nickname);
                  break;
                case 2:
                  // Visibility 4 is View.INVISIBLE, so the third cell keeps its layout space while
                  // the fourth is removed.
                  remoteViews.setViewVisibility(R.id.hzz, 4);
                  remoteViews.setViewVisibility(R.id.hzx, 8);
                  break;
                default:
                  // Modes above 3 fill both remaining cells from the third and fourth entries, so
                  // no mode shows more than four anchors.
                  remoteViews.setViewVisibility(R.id.hzz, 0);
                  remoteViews.setViewVisibility(R.id.hzx, 0);
                  WidgetHelper.loadImageInto(context,
                                             DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                             DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                             ListProtector.get(WidgetHelper.items, 2).avatarUrl,
                                             R.id.k1w, widgetId,
                                             DimensionUtils2.toPx(DpConverter2.toDp(28)),
                                             remoteViews);
                  remoteViews.setTextViewText(R.id.k21,
                                              ListProtector.get(WidgetHelper.items, 2).nickname);
                  WidgetHelper.loadImageInto(context,
                                             DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                             DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                             ListProtector.get(WidgetHelper.items, 3).avatarUrl,
                                             R.id.k1v, widgetId,
                                             DimensionUtils2.toPx(DpConverter2.toDp(28)),
                                             remoteViews);
                  remoteViews.setTextViewText(R.id.k1z,
                                              ListProtector.get(WidgetHelper.items, 3).nickname);
                  break;
              }
              break;
          }
        }
        // A failed update is logged and the loop moves on, so one failing widget id does not stop
        // the others from updating.
        try {
          appWidgetManager.updateAppWidget(widgetId, remoteViews);
        } catch (Exception e) {
          Logger26.error("FollowBigWidgetProvider", e);
        }
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("FollowBigWidgetProvider@e720.updateWidget$1");
      return unit;
    } else if (i == 2) {
      TraceLogger.begin("FollowSmallWidgetProvider@32ad.updateWidget$1");
      Context context = (Context) this.first;
      if (context == null) {
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowSmallWidgetProvider@32ad.updateWidget$1");
        return unit;
      }
      SmallWidgetState smallWidgetState = (SmallWidgetState) this.second;
      WidgetHelper widgetHelper = WidgetHelper.helper;
      widgetHelper.getClass();
      // false selects the second set of ids; an empty result ends the task before any layout is
      // built.
      int[] widgetIds = WidgetHelper.getWidgetIds(context, false);
      if (widgetIds.length == 0) {
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowSmallWidgetProvider@32ad.updateWidget$1");
        return unit;
      }
      for (int widgetId : widgetIds) {
        smallWidgetState.getClass();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A fresh RemoteViews is inflated per id here as well, from the second layout.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.dhd);
        widgetHelper.getClass();
        // Default layout unless there are anchors to show and isLive() holds
        boolean showDefault = !(WidgetHelper.displayMode > 0 && WidgetHelper.isLive());
        if (showDefault) {
          WidgetHelper.getPrefs().storeInt("follow_anchor_live_num", 0);
          Drawable loadDrawable = ImageLoader9.loadDrawable(
            HostSettingStringSelector.pickByHostSetting(
              "tiktok_live_watch_resource", "tiktok_live_outside_demand_1"),
            "live_samll_widget_default_bg.png");
          Bitmap drawableToBitmap = loadDrawable != null ? DrawableBitmapUtils.drawableToBitmap(
            loadDrawable, loadDrawable.getIntrinsicWidth(),
            loadDrawable.getIntrinsicHeight(), null) : null;
          remoteViews.setViewVisibility(R.id.i11, 0);
          remoteViews.setViewVisibility(R.id.i12, 8);
          if (drawableToBitmap != null) {
            // Clip the background to rounded corners
            float radius = DimensionUtils2.toPx(DpConverter2.toDp(26));
            // The target has the source's size and an alpha channel, so the areas outside the
            // rounded rectangle stay transparent.
            Bitmap createBitmap = Bitmap.createBitmap(drawableToBitmap.getWidth(),
                                                      drawableToBitmap.getHeight(),
                                                      Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Rect rect = new Rect(0, 0, drawableToBitmap.getWidth(),
                                 drawableToBitmap.getHeight());
            RectF rectF = new RectF(rect);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // The transfer mode is set only after the rounded rectangle is drawn. SRC_IN then
            // keeps source pixels only where that shape already has alpha, which cuts the
            // background to the rounded outline. Drawing the rectangle itself with SRC_IN onto the
            // empty bitmap would leave nothing.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Source and destination use the same full-size rect, so the bitmap is copied pixel
            // for pixel without scaling.
            canvas.drawBitmap(drawableToBitmap, rect, rect, paint);
            remoteViews.setImageViewBitmap(R.id.k1b, createBitmap);
          }
          if (!WidgetHelper.isLive()) {
            remoteViews.setTextViewText(R.id.zfo,
                                        ResourceHelper4.getStringRes(R.string.o_k));
            remoteViews.setTextViewText(R.id.zfn,
                                        ResourceHelper4.getStringRes(R.string.o_j));
          } else {
            remoteViews.setTextViewText(R.id.zfo,
                                        ResourceHelper4.getStringRes(R.string.o_f));
            remoteViews.setTextViewText(R.id.zfn,
                                        ResourceHelper4.getStringRes(R.string.o_g));
          }
          // In this layout clicks go on whole containers, i11 here and i12 below, rather than on
          // single cells. Every click in this task uses index 0.
          remoteViews.setOnClickPendingIntent(R.id.i11,
                                              WidgetHelper.buildClickIntent(context, 0, false));
        } else {
          remoteViews.setViewVisibility(R.id.i11, 8);
          remoteViews.setViewVisibility(R.id.i12, 0);
          remoteViews.setTextViewText(R.id.zfm,
                                      ResourceHelper4.getStringRes(R.string.uxl));
          remoteViews.setOnClickPendingIntent(R.id.i12,
                                              WidgetHelper.buildClickIntent(context, 0, false));
          // Mode 1 shows one 68-dp avatar, mode 2 shows two avatars, and any other positive mode
          // shows three avatars with a count of the remaining anchors.
          int mode = WidgetHelper.displayMode;
          if (mode != 1) {
            if (mode != 2) {
              // Only container i13 stays visible; k1a and i14 are removed from the layout.
              remoteViews.setViewVisibility(R.id.k1a, 8);
              remoteViews.setViewVisibility(R.id.i14, 8);
              remoteViews.setViewVisibility(R.id.i13, 0);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 0).avatarUrl,
                                         R.id.jzk, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 1).avatarUrl,
                                         R.id.jzm, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 2).avatarUrl,
                                         R.id.jzl, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              // o_n is formatted with the first nickname and mode - 1. For example, displayMode 5
              // gives that nickname and 4. If the string lookup returns null, the text view is
              // left unset.
              String stringRes = ResourceHelper4.getStringRes(R.string.o_n);
              if (stringRes != null) {
                Object[] formatArgs = new Object[2];
                formatArgs[0] = ListProtector.get(WidgetHelper.items, 0).nickname;
                formatArgs[1] = Integer.valueOf(mode - 1);
                remoteViews.setTextViewText(R.id.zfl, ViewUtils5.format(
                  stringRes, Arrays.copyOf(formatArgs, 2)));
              }
            } else {
              // Mode 2 shows only the two-avatar container i14.
              remoteViews.setViewVisibility(R.id.k1a, 8);
              remoteViews.setViewVisibility(R.id.i14, 0);
              remoteViews.setViewVisibility(R.id.i13, 8);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 0).avatarUrl,
                                         R.id.jzn, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              WidgetHelper.loadImageInto(context,
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         DimensionUtils2.toPx(DpConverter2.toDp(56)),
                                         ListProtector.get(WidgetHelper.items, 1).avatarUrl,
                                         R.id.jzo, widgetId,
                                         DimensionUtils2.toPx(DpConverter2.toDp(28)), remoteViews);
              // o_m is formatted with the first two nicknames in order.
              String stringRes = ResourceHelper4.getStringRes(R.string.o_m);
              if (stringRes != null) {
                remoteViews.setTextViewText(R.id.zfl, ViewUtils5.format(
                  stringRes, Arrays.copyOf(new Object[]{
                    ListProtector.get(WidgetHelper.items, 0).nickname,
                    ListProtector.get(WidgetHelper.items, 1).nickname
                  }, 2)));
              }
            }
          } else {
            // Mode 1 shows k1a and hides both multi-avatar containers; the avatar is loaded
            // straight into k1a at 68 dp.
            remoteViews.setViewVisibility(R.id.k1a, 0);
            remoteViews.setViewVisibility(R.id.i14, 8);
            remoteViews.setViewVisibility(R.id.i13, 8);
            WidgetHelper.loadImageInto(context,
                                       DimensionUtils2.toPx(DpConverter2.toDp(68)),
                                       DimensionUtils2.toPx(DpConverter2.toDp(68)),
                                       ListProtector.get(WidgetHelper.items, 0).avatarUrl, R.id.k1a,
                                       widgetId, DimensionUtils2.toPx(DpConverter2.toDp(34)), remoteViews);
            // o_l is formatted with the first nickname only.
            String stringRes = ResourceHelper4.getStringRes(R.string.o_l);
            if (stringRes != null) {
              remoteViews.setTextViewText(R.id.zfl, ViewUtils5.format(
                stringRes,
                Arrays.copyOf(new Object[]{ListProtector.get(WidgetHelper.items, 0).nickname}, 1)));
            }
          }
        }
        // A failed update is handled as in the other layout: logged under this task's tag, after
        // which the loop continues.
        try {
          appWidgetManager.updateAppWidget(widgetId, remoteViews);
        } catch (Exception e) {
          Logger26.error("FollowSmallWidgetProvider", e);
        }
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("FollowSmallWidgetProvider@32ad.updateWidget$1");
      return unit;
    } else if (i != 3) {
      // A kind outside 0 to 3 does nothing, opens no trace section and returns null.
      return null;
    } else {
      TraceLogger.begin("UniversalPendantManager@ae01.tryShowFissionFeedPendant$1");
      // Here the state comes first and the context second, the reverse of kinds 1 and 2.
      PendantState pendantState = (PendantState) this.first;
      Context context = (Context) this.second;
      boolean shouldShow = false;
      // Every break out of this block leaves shouldShow false; only the show-count check at its
      // end can set it true.
      check:
      {
        // Nothing is shown without a context or an activity setting, or while a pendant is already
        // recorded as shown.
        if (context == null || pendantState.activitySetting == null
            || pendantState.shownPendant != null) {
          break check;
        }
        try {
          // When the overall switch is off, the reporter is called before the check gives up. A
          // SettingsException from the switch lookup leaves through the outer catch, also with
          // false.
          if (!pendantState.activitySetting.getOverallSwitch()) {
            pendantState.reporter.report();
            break check;
          }
          // booleanValue starts false, so a null flag and a failed lookup both count as not using
          // the origin pendant, and both end the check.
          boolean booleanValue = false;
          try {
            Boolean useOriginPendant = pendantState.activitySetting.getNewFeedPendant().getUseOriginPendant();
            if (useOriginPendant != null) {
              booleanValue = useOriginPendant.booleanValue();
            }
          } catch (SettingsException e) {
          }
          if (!booleanValue) {
            break check;
          }
          // pendantType is stored on the state only after the flag passes. If reading it throws,
          // the outer catch ends the check with false.
          pendantState.pendantType = pendantState.activitySetting.getNewFeedPendant().getPendantType();
        } catch (SettingsException e) {
          break check;
        }
        // From here on each optional setting is read in its own try. A SettingsException leaves
        // that PendantState field with its previous value, and the checks continue.
        try {
          pendantState.showInFollow = pendantState.activitySetting.getNewFeedPendant().getShowInFollow();
        } catch (SettingsException e) {
        }
        ShredConfigurationData shredConfigurationData;
        try {
          // Any Throwable while reading fragments_configuration, not only SettingsException, falls
          // back to a default built from false and an empty int array, so shredConfigurationData
          // is never null after this point.
          SettingsManager.getInstance().getClass();
          shredConfigurationData = (ShredConfigurationData) SettingsManager.getValue(
            "fragments_configuration", ShredConfigurationData.class);
        } catch (Throwable th) {
          shredConfigurationData = null;
        }
        if (shredConfigurationData == null) {
          shredConfigurationData = new ShredConfigurationData(false, new int[0]);
        }
        shredConfigurationData.getTwinkleEnabled();
        pendantState.getClass();
        try {
          pendantState.fragmentLottieFrames = pendantState.activitySetting.getNewFeedPendant().getFragmentLottieFrameList();
        } catch (SettingsException e) {
        }
        try {
          pendantState.miniSwitchable = pendantState.activitySetting.getNewFeedPendant().getMiniPendantSwitchable();
        } catch (SettingsException e) {
        }
        try {
          pendantState.miniClosable = pendantState.activitySetting.getNewFeedPendant().getMiniPendantClosable();
        } catch (SettingsException e) {
        }
        try {
          pendantState.activityId = pendantState.activitySetting.getActivityId();
        } catch (SettingsException e) {
        }
        // teenagerModeEnable stays false when its lookup throws, so with protection enabled, an
        // unreadable setting blocks the pendant.
        boolean teenagerModeEnable = false;
        try {
          teenagerModeEnable = pendantState.activitySetting.getNewFeedPendant().getTeenagerModeEnable();
        } catch (SettingsException e) {
        }
        // With protection on, the pendant is allowed only if the setting explicitly enables it;
        // with protection off, the flag is ignored.
        if (ComplianceServiceProvider.getService().isProtectionEnabled() && !teenagerModeEnable) {
          break check;
        }
        try {
          pendantState.disappearAfter = pendantState.activitySetting.getNewFeedPendant().getDisappearAfter();
        } catch (SettingsException e) {
        }
        try {
          // Both new-user limits are read first, and passesLimit decides with them and the
          // context; a false result ends the check. A SettingsException while reading either limit
          // skips this check, so it does not block.
          int newUserLimit = pendantState.activitySetting.getNewFeedPendant().getNewUser().getDownloadTimeLimit();
          int activeTimeLimit = pendantState.activitySetting.getNewFeedPendant().getNewUser().getActiveTimeLimit();
          PendantFrequencyLimiter pendantFrequencyLimiter = AppOpenChecker.limiter;
          pendantFrequencyLimiter.getClass();
          if (!PendantFrequencyLimiter.passesLimit(newUserLimit, activeTimeLimit, context)) {
            break check;
          }
        } catch (SettingsException e) {
        }
        try {
          // The three frequent-limit values are written onto the shared limiter before the stamp
          // is tested, so they stay set even when this check blocks the pendant.
          Integer daysWindow = pendantState.activitySetting.getNewFeedPendant().getFrequentLimit().getDaysWindow();
          Integer maxClose = pendantState.activitySetting.getNewFeedPendant().getFrequentLimit().getMaxClose();
          Integer daysNoShow = pendantState.activitySetting.getNewFeedPendant().getFrequentLimit().getDaysNoShow();
          PendantFrequencyLimiter limiter = AppOpenChecker.limiter;
          int daysWindowValue = daysWindow;
          int maxCloseValue = maxClose;
          int daysNoShowValue = daysNoShow;
          limiter.daysWindow = daysWindowValue;
          limiter.maxClose = maxCloseValue;
          limiter.daysNoShow = daysNoShowValue;
          // A positive stamp blocks showing until that time; once it has passed it is cleared
          long notShowBefore = limiter.storage.getLong("not_show_before_stamp", -1L);
          boolean allowed;
          // Worked values: with a stored stamp of 5000, a current time of 4999 blocks, while 5000
          // or later resets the stamp to -1 and allows. The default -1, or any stamp of 0 or less,
          // allows without writing to storage.
          if (notShowBefore > 0L) {
            if (PendantFrequencyLimiter.currentTime() < notShowBefore) {
              allowed = false;
            } else {
              limiter.storage.storeLong("not_show_before_stamp", -1L);
              allowed = true;
            }
          } else {
            allowed = true;
          }
          if (!allowed) {
            break check;
          }
        } catch (SettingsException e) {
        }
        try {
          int showTimes = pendantState.activitySetting.getNewFeedPendant().getShowTimes();
          // Allowed while one more showing stays within showTimes. With showTimes 3, a shownCount
          // of 2 gives 3 <= 3 and passes, while a shownCount of 3 gives 4 and fails.
          if (AppOpenChecker.limiter.shownCount() + 1 <= showTimes) {
            shouldShow = true;
          }
        } catch (SettingsException e) {
          // If showTimes cannot be read, no cap applies and the pendant may be shown.
          shouldShow = true;
        }
      }
      // shouldShow is boxed into a Boolean, and the trace section closes before it is returned.
      Boolean result = shouldShow;
      TraceLogger.end("UniversalPendantManager@ae01.tryShowFissionFeedPendant$1");
      return result;
    }
  }
}
