package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

/**
 * View, handler and bundle calls that the files make through one place (set a view's visibility,
 * alpha or layout params, inflate a layout, post a task, put a bundle value ...), under the names
 * that the files call: each does the framework call that its name and arguments say.
 */
public final class ViewUtils5 {
    private ViewUtils5() {
    }

    public static void addBundleParam(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void addChildWithParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void addClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addFinalData(String k, Bundle bu, Object val) {
        putAny(bu, k, val);
    }

    public static void addGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addGlobalLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addGlobalLayoutOnce(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addGlobalListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addLayoutListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void addLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void addListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addObserverListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addOnAttachListener(View v, View.OnAttachStateChangeListener lis) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void addOnDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnDrawListener lis) {
        obs.addOnDrawListener(lis);
    }

    public static void addOnDrawListenerSafe(ViewTreeObserver obs, ViewTreeObserver.OnDrawListener lis) {
        obs.addOnDrawListener(lis);
    }

    public static void addOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addOnGlobalLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addOnLayoutChangeListener(View v, View.OnLayoutChangeListener lis) {
        v.addOnLayoutChangeListener(lis);
    }

    public static void addOnLayoutListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void addOnLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addOnPreDraw(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addOnPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addOnPreDrawListenerSafely(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addOnScrollChangedListener(ViewTreeObserver obs, ViewTreeObserver.OnScrollChangedListener lis) {
        obs.addOnScrollChangedListener(lis);
    }

    public static void addPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addPreDrawListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addScrollListener(ViewTreeObserver obs, ViewTreeObserver.OnScrollChangedListener lis) {
        obs.addOnScrollChangedListener(lis);
    }

    public static void addViewTreeListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void alpha(View v, float f) {
        v.setAlpha(f);
    }

    public static Context appContext(Context c) {
        return c.getApplicationContext();
    }

    public static Context applicationContext(Context c) {
        return c.getApplicationContext();
    }

    public static void applyActivityTransition(Activity a, int enterAnim, int exitAnim) {
        a.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void applyAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void applyAlphaToFirst(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyAlphaToSecond(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyAvatarLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyButtonLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyCompatLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyConstraintParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyConstraintParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyContainerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyContainerMargin(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyContainerParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyContainerVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyCoverLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyFillLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyFillLayoutParamsToImage(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyFrameLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyFrameParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyGroupVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyIconLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyIconParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyImageLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams2(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams3(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsCopy(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsIfChanged(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsTo(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsWrap(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyLinearLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLinearParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLottieTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void applyMargin(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginParamsTo(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMargins(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMargins(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyMatchParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMatchWidthParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyOffset(View v, float f) {
        v.setTranslationY(f);
    }

    public static void applyParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyParentLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyRootLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void applyScaleX(float f, View v) {
        v.setScaleX(f);
    }

    public static void applyScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void applyScaleY(float f, View v) {
        v.setScaleY(f);
    }

    public static void applySizeParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applySpaceLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applySparkViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyStarParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTextAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void applyTextLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTextParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void applyTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void applyTranslationY(float f, View v) {
        v.setTranslationY(f);
    }

    public static void applyViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyViewParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void applyVisibilityAlt(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibilityFirst(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibilityLinear(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibilityToGroup(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibilityToView(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyWeightParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyWrapperParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static Context asContext(Context c) {
        return c.getApplicationContext();
    }

    public static void attachClick(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachClickListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachClickListener(View v, View.OnAttachStateChangeListener lis) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void attachListener(View v, View.OnAttachStateChangeListener lis) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void bindAction(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindAvatarClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindCheckedChange(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void bindClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickArg(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClickAt(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickDebounced(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickOn(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClickOptional(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickSecondary(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickTo(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickTo(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindCloseClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindCoverClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindFirstButtonClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindGroupClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindIconClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindIconClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindItemClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void bindLinkClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindListener2(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindListener3(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindListenerTo(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindLongClick(View v, View.OnLongClickListener lis) {
        v.setOnLongClickListener(lis);
    }

    public static void bindNameClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindOnClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindSeekBar(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void bindSeekListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void bindTap(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindTextClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindThrottledClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindTitleClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindTouch(View v, View.OnTouchListener lis) {
        v.setOnTouchListener(lis);
    }

    public static void bindTouchAction(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void bindTouchListener(View v, View.OnTouchListener lis) {
        v.setOnTouchListener(lis);
    }

    public static void bindViewClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static int booleanHash(boolean b) {
        return Boolean.hashCode(b);
    }

    public static int booleanHashCode(boolean b) {
        return Boolean.hashCode(b);
    }

    public static String buildUrl(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static void changeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void changeVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static boolean checkMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Choreographer choreographer() {
        return Choreographer.getInstance();
    }

    public static void clearAllChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearChildViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearContent(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void clearFrame(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearGroup(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static LayoutInflater cloneInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static void copyBundleKey(Bundle val, Bundle bu, String k) {
        bu.putBundle(k, val);
    }

    public static void copyExtras(Bundle bu, Bundle bu2) {
        bu.putAll(bu2);
    }

    public static void copyLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static ExecutorService createExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static ExecutorService createExecutor(int i) {
        return Executors.newFixedThreadPool(i);
    }

    public static ExecutorService createExecutorService() {
        return Executors.newCachedThreadPool();
    }

    public static LayoutInflater createInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static ExecutorService createSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static ExecutorService createThreadPool(int i) {
        return Executors.newFixedThreadPool(i);
    }

    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    public static float density(Context c) {
        return c.getResources().getDisplayMetrics().density;
    }

    public static void detach(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detach(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void detachChild(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFrom(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFrom(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void detachFromGroup(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFromLayout(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFromParent(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void detachFromParent(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void detachView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachView(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void detachView(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void dismiss(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dismissDialog(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dismissLoading(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dismissLoadingDialog(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dismissSafely(Dialog dlg) {
        dlg.dismiss();
    }

    public static float dpToPx(Number n) {
        return DpConverter2.dpToPx(n);
    }

    public static long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static ExecutorService executorService() {
        return Executors.newCachedThreadPool();
    }

    public static File externalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String externalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static void fadeGroup(View v, float f) {
        v.setAlpha(f);
    }

    public static void fadeTo(float f, View v) {
        v.setAlpha(f);
    }

    public static void fadeView(View v, float f) {
        v.setAlpha(f);
    }

    public static Object findService(Context c, String s) {
        return c.getSystemService(s);
    }

    public static String format(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String format(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static String formatArgs(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String formatFloat(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String formatLocale(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static String formatString(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String formatString(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static String formatText(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String formatWith(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static String formatWithLocale(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static LayoutInflater from(Context c) {
        return LayoutInflater.from(c);
    }

    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager cm) {
        return cm.getActiveNetworkInfo();
    }

    public static LayoutInflater getActivity(Context c) {
        return LayoutInflater.from(c);
    }

    public static Context getAppContext(Context c) {
        return c.getApplicationContext();
    }

    public static File getAppDir(Context c, String s) {
        return c.getExternalFilesDir(s);
    }

    public static File getAppFilesDir(Context c, String s) {
        return c.getExternalFilesDir(s);
    }

    public static Context getApplication(Context c) {
        return c.getApplicationContext();
    }

    public static Context getApplicationContext(Context c) {
        return c.getApplicationContext();
    }

    public static ApplicationInfo getApplicationInfo(PackageManager pm, String s, int i) throws PackageManager.NameNotFoundException {
        return pm.getApplicationInfo(s, i);
    }

    public static File getCacheDir(Context c) {
        return c.getCacheDir();
    }

    public static File getCacheDirectory(Context c) {
        return c.getCacheDir();
    }

    public static File getCacheRoot(Context c) {
        return c.getCacheDir();
    }

    public static Choreographer getChoreographer() {
        return Choreographer.getInstance();
    }

    public static CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    public static Thread getCurrentThread() {
        return Thread.currentThread();
    }

    public static LayoutInflater getDefaultInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static ExecutorService getExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static File getExternalCacheDir(Context c) {
        return c.getCacheDir();
    }

    public static File getExternalDir(Context c, String s) {
        return c.getExternalFilesDir(s);
    }

    public static File getExternalFilesDir(Context c, String s) {
        return c.getExternalFilesDir(s);
    }

    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static LayoutInflater.Factory getFactory(LayoutInflater inf) {
        return inf.getFactory();
    }

    public static File getFilesDir(Context c) {
        return c.getFilesDir();
    }

    public static int getIdentifier(Resources res, String name, String defType, String defPackage) {
        return res.getIdentifier(name, defType, defPackage);
    }

    public static LayoutInflater getInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater getInflaterContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater.Factory getInflaterFactory(LayoutInflater inf) {
        return inf.getFactory();
    }

    public static String getLanguage(Locale loc) {
        return loc.getLanguage();
    }

    public static LayoutInflater getLayoutInflater(Context c) {
        return LayoutInflater.from(c);
    }

    /** The calling thread, as mainThread(). */
    public static Thread getMainThread() {
        return Thread.currentThread();
    }

    public static NetworkInfo getNetworkInfo(ConnectivityManager cm, int i) {
        return cm.getNetworkInfo(i);
    }

    public static int getOffsetForHorizontal(Layout ly, int i, float f) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static int getOffsetForHorizontal(Layout ly, float f, int i) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static int getOffsetForWidth(Layout ly, int i, float f) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static PackageInfo getPackageInfo(PackageManager pm, String s, int i) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(s, i);
    }

    public static int getResourceId(Resources res, String defType, String name, String defPackage) {
        return res.getIdentifier(name, defType, defPackage);
    }

    public static int getResourceIdentifier(Resources res, String name, String defType, String defPackage) {
        return res.getIdentifier(name, defType, defPackage);
    }

    public static LayoutInflater getSafeInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static Object getService(Context c, String s) {
        return c.getSystemService(s);
    }

    public static Object getServiceFromContext(Context c, String s) {
        return c.getSystemService(s);
    }

    public static String getStorageState() {
        return Environment.getExternalStorageState();
    }

    public static int getStreamMaxVolume(AudioManager am, int i) {
        return am.getStreamMaxVolume(i);
    }

    public static int getStreamVolume(AudioManager am, int i) {
        return am.getStreamVolume(i);
    }

    public static Object getSystemService(Context c, String s) {
        return c.getSystemService(s);
    }

    public static Object getSystemServiceCompat(Context c, String s) {
        return c.getSystemService(s);
    }

    public static Object getSystemServiceSafe(Context c, String s) {
        return c.getSystemService(s);
    }

    public static Thread getThread() {
        return Thread.currentThread();
    }

    public static void handleException(Throwable t) {
        t.printStackTrace();
    }

    public static void handleInterrupted(Throwable t) {
        t.printStackTrace();
    }

    public static boolean hasPermission(Context c, String s) {
        return c.checkSelfPermission(s) == PackageManager.PERMISSION_GRANTED;
    }

    public static int hash(long l) {
        return Long.hashCode(l);
    }

    public static int hashBoolean(boolean b) {
        return Boolean.hashCode(b);
    }

    public static int hashDouble(double d) {
        return Double.hashCode(d);
    }

    public static int hashLong(long l) {
        return Long.hashCode(l);
    }

    public static int hashOf(boolean b) {
        return Boolean.hashCode(b);
    }

    public static void hide(View v) {
        v.setVisibility(View.GONE);
    }

    public static void hideLoading(Dialog dlg) {
        dlg.dismiss();
    }

    public static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    public static void hideView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void hideView(View v, int i) {
        v.setVisibility(i);
    }

    public static void hideView(int i, View v) {
        v.setVisibility(i);
    }

    public static View inflate(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflate(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflate(Context c, int i) {
        return LayoutInflater.from(c).inflate(i, null);
    }

    public static View inflateBy(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateInto(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateInto(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateLayout(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateLayout(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateLayoutInto(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateLayoutNoParent(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateView(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateView(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateWithParent(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static LayoutInflater inflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater inflaterFor(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater inflaterFrom(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater inflaterOf(Context c) {
        return LayoutInflater.from(c);
    }

    public static void ioExceptionOrElse(Throwable t) {
        t.printStackTrace();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }

    public static boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public static String jsonToString(JSONObject json) {
        return json.toString();
    }

    public static String languageOf(Locale loc) {
        return loc.getLanguage();
    }

    public static String languageTag(Locale loc) {
        return loc.getLanguage();
    }

    public static LayoutInflater layoutContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater layoutInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater layoutInflaterFor(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater layoutInflaterFrom(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater layoutInflaterOf(Context c) {
        return LayoutInflater.from(c);
    }

    public static void loadUrl(WebView wv, String s) {
        wv.loadUrl(s);
    }

    public static void loadUrl(WebView wv, String s, Map<String, String> m) {
        wv.loadUrl(s, m);
    }

    public static String log(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static void logError(Throwable t) {
        t.printStackTrace();
    }

    public static void logException(Throwable t) {
        t.printStackTrace();
    }

    public static String logFormat(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String logInfo(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static void logRemoteError(Throwable t) {
        t.printStackTrace();
    }

    public static void logThrowable(Throwable t) {
        t.printStackTrace();
    }

    public static int longHashCode(long l) {
        return Long.hashCode(l);
    }

    /** The calling thread; callers compare it with the main looper's thread to tell if they run on it. */
    public static Thread mainThread() {
        return Thread.currentThread();
    }

    public static void makeVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void mergeBundle(Bundle bu, Bundle bu2) {
        bu.putAll(bu2);
    }

    public static void moveViewToParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static ExecutorService newDefaultExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static ExecutorService newExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static ExecutorService newExecutor(int i) {
        return Executors.newFixedThreadPool(i);
    }

    public static ExecutorService newPoolExecutor(int i) {
        return Executors.newFixedThreadPool(i);
    }

    public static ScheduledExecutorService newScheduledPool(int i, ThreadFactory tf) {
        return Executors.newScheduledThreadPool(i, tf);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int i) {
        return Executors.newScheduledThreadPool(i);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int i, ThreadFactory tf) {
        return Executors.newScheduledThreadPool(i, tf);
    }

    public static ExecutorService newSequenceExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static ExecutorService newSinglePool() {
        return Executors.newSingleThreadExecutor();
    }

    public static ExecutorService newSinglePoolWithFactory(ThreadFactory tf) {
        return Executors.newSingleThreadExecutor(tf);
    }

    public static ExecutorService newThreadPool(int i) {
        return Executors.newFixedThreadPool(i);
    }

    public static void observeOnce(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static LayoutInflater obtainInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static int offsetForHit(Layout ly, int i, float f) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static void offsetView(View v, float f) {
        v.setTranslationY(f);
    }

    public static void overridePendingTransition(Activity a, int enterAnim, int exitAnim) {
        a.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void overrideTransition(Activity a, int enterAnim, int exitAnim) {
        a.overridePendingTransition(enterAnim, exitAnim);
    }

    public static boolean post(Handler h, Runnable r) {
        return h.post(r);
    }

    public static void postAction(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static boolean postDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayed(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedOn(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedRunnable(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedRunnable(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postMessage(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static boolean postMessageDelayed(Handler h, Message msg, long l) {
        return h.sendMessageDelayed(msg, l);
    }

    public static boolean postOnHandler(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postOnHandler(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postRunnable(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postRunnable2(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postRunnableAndWait(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postRunnableAtFront(Handler h, Runnable r) {
        return h.postAtFrontOfQueue(r);
    }

    public static boolean postRunnableDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postRunnableNow(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postTask(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postToHandler(Handler h, Runnable r) {
        return h.post(r);
    }

    public static void postToHandler(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static boolean postWhenAttached(Handler h, Runnable r) {
        return h.post(r);
    }

    public static void postWhenAttached(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static boolean postWithDelay(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static void printException(Throwable t) {
        t.printStackTrace();
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }

    public static void putAllToBundle(Bundle bu, Bundle bu2) {
        bu.putAll(bu2);
    }

    public static void putArg(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putArg(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putArgument(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putArgument(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putArray(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putArrayListToBundle(Bundle bu, String k, ArrayList<Integer> val) {
        bu.putIntegerArrayList(k, val);
    }

    public static void putAweme(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putBinder(Bundle bu, String k, IBinder val) {
        bu.putBinder(k, val);
    }

    public static void putBoolean(Bundle bu, String k, boolean val) {
        bu.putBoolean(k, val);
    }

    public static void putBundle(Bundle val, Bundle bu, String k) {
        bu.putBundle(k, val);
    }

    public static void putBundle(Bundle val, String k, Bundle bu) {
        bu.putBundle(k, val);
    }

    public static void putBundle(String k, Bundle bu, Bundle val) {
        bu.putBundle(k, val);
    }

    public static void putBundleArg(Bundle val, Bundle bu, String k) {
        bu.putBundle(k, val);
    }

    public static void putBundleExtra(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putBundleParam(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putBundleString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putBundleString(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putBundleValue(String k, Object val, Bundle bu) {
        putAny(bu, k, val);
    }

    public static void putBundleValue(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putByteArray(Bundle bu, String k, byte[] val) {
        bu.putByteArray(k, val);
    }

    public static void putData(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putEventPage(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putExtra(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putExtra(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putExtraString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putJsonToBundle(String k, Bundle val, Bundle bu) {
        bu.putBundle(k, val);
    }

    public static void putKeyValue(String k, Object val, Bundle bu) {
        putAny(bu, k, val);
    }

    public static void putList(Bundle bu, String k, ArrayList<String> val) {
        bu.putStringArrayList(k, val);
    }

    public static void putListArg(Bundle bu, String k, ArrayList<String> val) {
        bu.putStringArrayList(k, val);
    }

    public static void putObject(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putObjectArg(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putParam(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putParam(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putParcelable(Bundle bu, String k, Parcelable val) {
        bu.putParcelable(k, val);
    }

    public static void putParcelableArray(Bundle bu, String k, Parcelable[] val) {
        bu.putParcelableArray(k, val);
    }

    public static void putParcelableResponse(Bundle bu, String k, Parcelable val) {
        bu.putParcelable(k, val);
    }

    public static void putParcelableToBundle(Bundle bu, String k, Parcelable val) {
        bu.putParcelable(k, val);
    }

    public static void putPlatformInfo(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putSerializable(Bundle bu, String k, Serializable val) {
        bu.putSerializable(k, val);
    }

    public static void putSerializableListToBundle(Bundle bu, String k, Serializable val) {
        bu.putSerializable(k, val);
    }

    public static void putSharePackage(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringArg(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringArgument(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringArrayList(Bundle bu, String k, ArrayList<String> val) {
        bu.putStringArrayList(k, val);
    }

    public static void putStringExtra(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringIfPresent(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringList(Bundle bu, String k, ArrayList<String> val) {
        bu.putStringArrayList(k, val);
    }

    public static void putStringListToBundle(Bundle bu, String k, ArrayList<String> val) {
        bu.putStringArrayList(k, val);
    }

    public static void putStringToBundle(String k, Bundle val, Bundle bu) {
        bu.putBundle(k, val);
    }

    public static void putToBundle(String k, Bundle val, Bundle bu) {
        bu.putBundle(k, val);
    }

    public static void putValue(String k, Object val, Bundle bu) {
        putAny(bu, k, val);
    }

    public static void putValue(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void reattachPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void recycle(Bitmap bmp) {
        bmp.recycle();
    }

    public static void recycleBitmap(Bitmap bmp) {
        bmp.recycle();
    }

    public static void refreshLayout(View v) {
        v.requestLayout();
    }

    public static Intent registerReceiver(Context c, BroadcastReceiver rc, IntentFilter fl) {
        return c.registerReceiver(rc, fl);
    }

    public static Intent registerReceiverSafely(Context c, BroadcastReceiver rc, IntentFilter fl) {
        return c.registerReceiver(rc, fl);
    }

    public static void releaseBitmap(Bitmap bmp) {
        bmp.recycle();
    }

    public static void releaseView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void relocateView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeAllChildViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAllChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAllLinearChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAllViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAllViewsSafely(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeChild(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeChildAt(int i, ViewGroup g) {
        g.removeViewAt(i);
    }

    public static void removeChildAt(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeChildFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeChildView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeChildView(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeChildViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeFrom(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromContainer(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromGroup(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromParent(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeFromParent(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeGlobalLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void removeGlobalListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnGlobalLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void removeOnPreDraw(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeOnPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeOnPreDrawListenerSafely(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeOnScrollChangedListener(ViewTreeObserver obs, ViewTreeObserver.OnScrollChangedListener lis) {
        obs.removeOnScrollChangedListener(lis);
    }

    public static void removePreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeScrollListener(ViewTreeObserver obs, ViewTreeObserver.OnScrollChangedListener lis) {
        obs.removeOnScrollChangedListener(lis);
    }

    public static void removeSelf(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeStub(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeStub(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeView(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeView(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void removeViewAt(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewAt(int i, ViewGroup g) {
        g.removeViewAt(i);
    }

    public static void removeViewFrom(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewFrom(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeViewFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViews(ViewGroup g, int start, int count) {
        g.removeViews(start, count);
    }

    public static void removeWrapper(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void reparent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void report(Throwable t) {
        t.printStackTrace();
    }

    public static void reportError(Throwable t) {
        t.printStackTrace();
    }

    public static void reportException(Throwable t) {
        t.printStackTrace();
    }

    public static void reportThrowable(Throwable t) {
        t.printStackTrace();
    }

    public static void requestLayout(View v) {
        v.requestLayout();
    }

    public static void resetAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void resetLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void resetScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void resetScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void resetTranslationX(float f, View v) {
        v.setTranslationX(f);
    }

    public static void rotateView(View v, float f) {
        v.setRotation(f);
    }

    public static boolean runDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean runLiveInit(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean runOn(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean runOnHandler(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean runWhenAttached(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean runWithTimeout(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static void saveValue(String k, Object val, Bundle bu) {
        putAny(bu, k, val);
    }

    public static boolean schedule(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean scheduleNext(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean sendEmptyMessage(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static boolean sendEmptyMessageDelayed(int i, long l, Handler h) {
        return h.sendEmptyMessageDelayed(i, l);
    }

    public static boolean sendEmptyMessageDelayed(Message msg, long l, Handler h) {
        return h.sendMessageDelayed(msg, l);
    }

    public static boolean sendEmptyMessageDelayed(long l, Message msg, Handler h) {
        return h.sendMessageDelayed(msg, l);
    }

    public static boolean sendMessage(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static boolean sendMessageAtFront(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static boolean sendMessageDelayed(Handler h, Message msg, long l) {
        return h.sendMessageDelayed(msg, l);
    }

    public static boolean sendMessageUrgently(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static String serialize(JSONObject json) {
        return json.toString();
    }

    public static void setActionAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setActionClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setActionListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setActionVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setActivityTransition(Activity a, int enterAnim, int exitAnim) {
        a.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void setAdapterAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void setAlphaAnimated(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaCompat(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaOf(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaOnly(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaSmooth(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaValue(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaWithVisibility(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAnimViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAnimatedAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAnimatedVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAnimationViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setAnimationViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAnimationVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAppCompatTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setAvatarAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAvatarClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setAvatarClickCallback(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setAvatarClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setAvatarLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setAvatarScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setAvatarScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setAvatarTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setAvatarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setBadgeAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setBadgeTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setBadgeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setBadgeVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setBtnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setBubbleLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setButtonClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setButtonClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setButtonLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setButtonVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setButtonVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setCardVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCellAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setCellVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCenteredParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setCheckBoxAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setCheckBoxClickListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckBoxListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckBoxVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCheckListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckableClickListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckboxListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckedChangeListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckedListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setChildAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setChildLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setClearClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickAction(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickAction(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickAlt(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickCallback(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickDebounced(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickHandlerOnGroup(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerCompat(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerOn(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerOnButton(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerOnIcon(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerOnImage(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerOnSwitch(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerOnText(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerSafe(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerSafe(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerSafely(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerWhenDisabled(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickOn(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickOn(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickWith(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setConstraintLayoutClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setConstraintLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setConstraintParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setConstraintVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setContainerAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setContainerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setContainerListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setContainerTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setContainerVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setCoordinatorVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCountdownTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCoverClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setCoverVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCoverVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setDebounceClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDebounceClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDebouncedClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDebouncedClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setDebouncedClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDefaultLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setDelayedClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setDirectionScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setDockerAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setDockerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setDraftItemVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setEditTextLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setEditTouchListener(View v, View.OnTouchListener lis) {
        v.setOnTouchListener(lis);
    }

    public static void setElevation(View v, float f) {
        v.setElevation(f);
    }

    public static void setExpandingVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setExtraViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setFillAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setFocusChangeListener(View v, View.OnFocusChangeListener lis) {
        v.setOnFocusChangeListener(lis);
    }

    public static void setFrameAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setFrameClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setFrameClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setFrameLayoutAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setFrameLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setFrameLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setFrameTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setFrameVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGiftIconLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setGiftIconVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setGone(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setGone2(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGoneVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGroupAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setGroupLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void setGroupTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setGroupVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGuideVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setHandleVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setHeight(View v, int i) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.height = i;;
        v.setLayoutParams(lp);
    }

    public static void setIconAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setIconClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setIconListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconOnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconRotation(View v, float f) {
        v.setRotation(f);
    }

    public static void setIconTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setIconTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setIconViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setIconViewClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setIconViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIconVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIconVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setIconVisible(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setImageClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setImageLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setImageOnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setImageResource(int i, ImageView v) {
        v.setImageResource(i);
    }

    public static void setImageScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setImageScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setImageViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setImageViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setImageViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setImageVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIndicatorVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setInfoVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setInvisible(int i, View v) {
        v.setVisibility(i);
    }

    public static void setItemClickAction(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setItemClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setItemListScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setItemVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setItemVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLabelVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLayerType(int i, View v) {
        v.setLayerType(i, null);
    }

    public static void setLayoutAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setLayoutChangeListener(View v, View.OnLayoutChangeListener lis) {
        v.addOnLayoutChangeListener(lis);
    }

    public static void setLayoutClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsCompat(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsOf(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsOfIcon(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsOfImage(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsOfView(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsSafe(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsSafely(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsWithMargin(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setLayoutScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLayoutVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLeftMargin(View v, int i) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.leftMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setLinearLayoutAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setLinearLayoutClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLinearLayoutLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLinearLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLinearLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLinearVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setListVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setListVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setLiveRingVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLiveTagVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLoadingClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLoadingDotsVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLoadingViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLoadingVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLoadingVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLongClickListener(View v, View.OnLongClickListener lis) {
        v.setOnLongClickListener(lis);
    }

    public static void setLongClickListener(View.OnLongClickListener lis, View v) {
        v.setOnLongClickListener(lis);
    }

    public static void setLottieLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLottieScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setLottieVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLottieVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setMarginLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setMarginParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setMarginStart(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.leftMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setMarginTop(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.topMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setMaxLines(TextView v, int i) {
        v.setMaxLines(i);
    }

    public static void setMutualVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setNameVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setNavBarLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setNavBarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setOffsetX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setOffsetY(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setOnAction(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnAttachListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void setOnButtonClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnCheckedChange(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setOnCheckedChangeListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setOnCheckedListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setOnClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickAction(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickCallback(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickCallback(ViewGroup g) {
        g.removeAllViews();
    }

    public static void setOnClickDebounced(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerCompat(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerOf(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerSafe(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerSafe(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnLongClick(View v, View.OnLongClickListener lis) {
        v.setOnLongClickListener(lis);
    }

    public static void setOnLongClickListenerCompat(View v, View.OnLongClickListener lis) {
        v.setOnLongClickListener(lis);
    }

    public static void setOnSeekBarChangeListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setOnSingleClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnTapListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnTextClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnThrottleClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnTouch(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void setOnViewClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOptionalClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOverlayAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setPagerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setPanelTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setPendantScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setPicBadgeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setPickerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setPivotX(float f, View v) {
        v.setPivotX(f);
    }

    public static void setPivotX(View v, float f) {
        v.setPivotX(f);
    }

    public static void setPivotY(View v, float f) {
        v.setPivotY(f);
    }

    public static void setPlaceholderVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setPlayClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setPlayerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setPositionX(View v, float f) {
        v.setX(f);
    }

    public static void setPositionY(View v, float f) {
        v.setY(f);
    }

    public static void setPressListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setPressedAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setProgressAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setProgressBarAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setProgressBarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setProgressChangeListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setProgressViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setProgressVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRadioClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setRadioViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRadiusLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRadiusLayoutVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRecyclerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRecyclerViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRecyclerViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRecyclerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRelativeLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRelativeLayoutVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRemoteVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRingVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRootClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setRootClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setRootLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRootVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRotation(View v, float f) {
        v.setRotation(f);
    }

    public static void setRotationDirect(View v, float f) {
        v.setRotation(f);
    }

    public static void setRotationX(View v, float f) {
        v.setRotationX(f);
    }

    public static void setRotationY(View v, float f) {
        v.setRotationY(f);
    }

    public static void setRoundedImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRtlImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRtlTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setSafeClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setSafeClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setScalableTextAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setScalableTextViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setScalableTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setScaleX(float f, View v) {
        v.setScaleX(f);
    }

    public static void setScaleXOf(View v, float f) {
        v.setScaleX(f);
    }

    public static void setScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setScaleY(float f, View v) {
        v.setScaleY(f);
    }

    public static void setScaleYOf(View v, float f) {
        v.setScaleY(f);
    }

    public static void setScoreViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setScrollLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setSearchVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setSeekBarChangeListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setSeekBarListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setSeekListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setSegmentVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setShapeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSmartImageAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setSmartImageScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setSmartImageScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setSmartImageVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setSpaceVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSparkAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setSparkViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setSpinnerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setSpinnerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setStatusViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setStatusVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setStatusVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setStrokeViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setStubVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSurfaceAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setSwitchListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTabVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTagVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTagVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setTapListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTargetAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTextAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void setTextAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTextClickAction(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setTextRowVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setTextTranslationX(float f, View v) {
        v.setTranslationX(f);
    }

    public static void setTextTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTextViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTextViewAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void setTextViewClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setTextViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextureVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setThrottledClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setThrottledClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setTipVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setTitleAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTitleScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setTitleTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTitleTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTitleVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTopMargin(View v, int i) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.topMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setTouchCallback(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void setTouchListener(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void setTouchListener(View v, View.OnTouchListener lis) {
        v.setOnTouchListener(lis);
    }

    public static void setTranslation(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setTranslation(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTranslationX(float f, View v) {
        v.setTranslationX(f);
    }

    public static void setTranslationXAlt(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationY(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setTranslationYCompat(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationYValue(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationYValue(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setTranslationZ(View v, float f) {
        v.setTranslationZ(f);
    }

    public static void setTuxIconVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTuxTextClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTuxTextViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTuxTextViewScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setTuxTextViewScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setTuxTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTuxVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVerticalOffset(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setViewAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void setViewClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setViewClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setViewGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewGroupVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setViewOnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setViewRotation(View v, float f) {
        v.setRotation(f);
    }

    public static void setViewScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setViewScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setViewScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setViewShown(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewTranslation(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setViewTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setViewTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setViewTranslationY(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityAlt(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityAlt(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityIfChanged(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityLegacy(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityOrGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityOrGone(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityStrict(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityValue(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityWithFlag(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewWidth(int i, View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.width = i;;
        v.setLayoutParams(lp);
    }

    public static void setViewX(View v, float f) {
        v.setX(f);
    }

    public static void setViewY(View v, float f) {
        v.setY(f);
    }

    public static void setVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibility2(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibility3(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibility4(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityAll(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityAlt(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityAlt(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityAlt2(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityAnimated(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityAnimated(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityCached(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityChecked(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityCompat(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityCompat(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityConstraint(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityDelayed(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFast(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFast(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityFirst(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFlag(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityFlag(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFor(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFor(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityFourth(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityFrame(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityGone(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityHidden(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityHint(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityIfNeeded(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityIfPresent(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityInstant(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityIntFirst(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityInvisible(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityInvisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityKeep(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityLater(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityLayout(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityLeading(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityLevel(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityNoAnim(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityNow(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOf(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOf(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityOfAnimation(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOfImage(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOfView(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityQuick(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityQuiet(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityReversed(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilitySafe(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilitySecond(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityState(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityState(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityStrict(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityTo(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityValue(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityValue(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityWithAnimation(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void setVisible(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibleOrGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVoteBarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setWaveVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setWidth(View v, int i) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.width = i;;
        v.setLayoutParams(lp);
    }

    public static void setWidthListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setWrapperLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setX(View v, float f) {
        v.setX(f);
    }

    public static void setY(View v, float f) {
        v.setY(f);
    }

    public static void setupListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void show(Dialog dlg) {
        dlg.show();
    }

    public static void show(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void showDialog(Dialog dlg) {
        dlg.show();
    }

    public static void showDialog(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void showError(Throwable t) {
        t.printStackTrace();
    }

    public static void showLiveDialog(Dialog dlg) {
        dlg.show();
    }

    public static void showLoading(Dialog dlg) {
        dlg.show();
    }

    public static void showLoadingDialog(Dialog dlg) {
        dlg.show();
    }

    public static void showMessageDialog(Dialog dlg) {
        dlg.show();
    }

    public static void showSafely(Dialog dlg) {
        dlg.show();
    }

    public static void showToast(Toast tst) {
        tst.show();
    }

    public static void showView(View v, int i) {
        v.setVisibility(i);
    }

    public static void showView(int i, View v) {
        v.setVisibility(i);
    }

    public static ExecutorService singleExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static ExecutorService singleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static void start(Animator anim) {
        anim.start();
    }

    public static void startAnimation(Animator anim) {
        anim.start();
    }

    public static void startAnimator(Animator anim) {
        anim.start();
    }

    public static void startAnimatorSafely(Animator anim) {
        anim.start();
    }

    public static ComponentName startService(Context c, Intent it) {
        return c.startService(it);
    }

    public static String stringify(JSONObject json) {
        return json.toString();
    }

    public static Object systemService(Context c, String s) {
        return c.getSystemService(s);
    }

    public static LayoutInflater themeContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater themedContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static Context toApplicationContext(Context c) {
        return c.getApplicationContext();
    }

    public static String toGsonJson(JSONObject json) {
        return json.toString();
    }

    public static LayoutInflater toInflaterContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static String toJson(JSONObject json) {
        return json.toString();
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }

    public static String toJsonValue(JSONObject json) {
        return json.toString();
    }

    public static String toLanguageTag(Locale loc) {
        return loc.getLanguage();
    }

    public static String toMessageString(JSONObject json) {
        return json.toString();
    }

    public static String toParamString(JSONObject json) {
        return json.toString();
    }

    public static String toStringSafe(JSONObject json) {
        return json.toString();
    }

    public static void translateAvatarY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void translateGroup(View v, float f) {
        v.setTranslationY(f);
    }

    public static void translateLottieY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void translateView(View v, float f) {
        v.setTranslationY(f);
    }

    public static void translateX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void unregisterReceiver(Context c, BroadcastReceiver rc) {
        c.unregisterReceiver(rc);
    }

    public static LayoutInflater unwrapContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static void updateActionLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateInputLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateItemLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateLayoutParamsSafe(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateListLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updatePrimaryLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateRecyclerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateTextLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void updateVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void updateVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void visibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void visibilityInt(View v, int i) {
        v.setVisibility(i);
    }

    public static LayoutInflater wrapContext(Context c) {
        return LayoutInflater.from(c);
    }

    /** Puts value into bundle under key, by the value's type. */
    private static void putAny(Bundle bundle, String key, Object value) {
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            bundle.putString(key, String.valueOf(value));
        }
    }

    public static Typeface createTypefaceFromPath(String path) {
        return Typeface.createFromFile(path);
    }
}
