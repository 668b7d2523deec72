/*
 * Share-panel entry, always enabled and visible, that opens a sound-removal page for the given
 * music. onShareStart builds a page URI that carries the music id and the enter_from extra. It
 * configures a SparkContext with an activity holder and an open callback, then opens it through
 * LynxViewFactory. Afterwards it logs a click event with the same enter_from, the song id and the
 * music's user count. Dispatch, click and ordering are delegated to ShareActionHelper.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RemoveOriginalSoundItem implements SharePanelItem {
  /**
   * Music whose id, song id and user count feed the page URI and the click event; onShareStart
   * calls getId on it directly.
   */
  public final Music music;

  public RemoveOriginalSoundItem(Music music) {
    this.music = music;
  }

  @Override public void onAttach() {}

  @Override public int getDefaultPosition() {
    return 0;
  }

  @Override public int getIconRes() {
    return R.raw.icon_trash_bin_fill;
  }

  @Override public int getIconResAlt() {
    return R.raw.icon_2pt_trash_bin;
  }

  @Override public float getAlpha() {
    return -1.0F;
  }

  @Override public boolean isSecondaryAction() {
    return false;
  }

  @Override public ShareActionType getShareTarget() {
    return ShareActionType.ShareButton;
  }

  @Override public int getLabelRes() {
    // Because enable() always returns true here, this always yields 0.
    return !this.enable() ? 1 : 0;
  }

  @Override public void bindLabel(TextView textView) {
    ShareActionHelper.bindLabel(this, textView);
  }

  @Override public void onShareStart(Context context, BaseSharePackage basePackage) {
    // The extras bundle is read without a null check, so the package must carry one; a missing
    // enter_from becomes an empty string for both the URI and the event.
    String bundleString = basePackage.extras.getString("enter_from");
    if (bundleString == null) {
      bundleString = "";
    }

    long musicId = this.music.getId();
    // Fixed page scheme; Uri.Builder then appends and percent-encodes the query values, e.g. music
    // id 42 with an empty enter_from adds music_id=42&enter_from= after the existing spark_page
    // parameter.
    String schema = "aweme://roma_redirect/?spark_page=" + "sound_remove";
    Uri uri = UriProtector.parse(schema);
    Uri.Builder builder = uri.buildUpon();
    String musicIdString = String.valueOf(musicId);
    builder.appendQueryParameter("music_id", musicIdString);
    builder.appendQueryParameter("enter_from", bundleString);
    schema = builder.build().toString();

    SparkContext sparkContext = new SparkContext();
    sparkContext.LJJLIIIJL(schema);
    // A single holder instance is handed to both callbacks below, so they share it.
    ValueHolder<SparkActivity> activityHolder = new ValueHolder<>();
    sparkContext.LJJLIIIIJ(new ActivityHolderCallback(activityHolder, 2));
    sparkContext.LJJJJLL(new SparkOpenCallback(context, this, bundleString, activityHolder));
    // The context gets its URI and both callbacks before the page is opened.
    new LynxViewFactory(context, sparkContext).open();

    EventParams3 params = new EventParams3();
    params.putSanitized("enter_from", bundleString);
    params.putSanitized("song_id", this.music.getMid());
    Music currentMusic = this.music;
    int itemCount;
    if (currentMusic == null) {
        itemCount = 0;
    } else {
        itemCount = currentMusic.getUserCount();
    }
    // item_cnt records the music's user count.
    params.putInt(itemCount, "item_cnt");
    // Logged after the page is opened, under click_remove_original_sound with all three params.
    EventLogger13.trackEventAll("click_remove_original_sound", params.params);
  }

  @Override public void onShareDispatch(Context context, BaseSharePackage basePackage) {
    ShareActionHelper.onShareDispatch(context, basePackage, this);
  }

  @Override public void onShareCancel(Context context, BaseSharePackage basePackage) {}

  @Override public void onItemClick(View view, BaseSharePackage basePackage) {
    ShareActionHelper.onItemClick(this, view, basePackage);
  }

  @Override public void onItemLongClick(View view, BaseSharePackage basePackage) {
    ShareActionHelper.onItemLongClick(this, view, basePackage);
  }

  @Override public void onItemPreview(View view, BaseSharePackage basePackage) {}

  @Override public void onReset() {}

  @Override public boolean isVisible() {
    return true;
  }

  @Override public boolean isSelected() {
    // Unlike the download entries, this one reports not selected.
    return false;
  }

  @Override public boolean isRecommended() {
    return false;
  }

  @Override public int getPriority() {
    return 100;
  }

  @Override public String key() {
    return "remove_original_sound";
  }

  @Override public boolean enable() {
    return true;
  }

  @Override public String label() {
    return "";
  }

  @Override public int compareWith(ShareDisplayContext shareDisplayContext) {
    return ShareActionHelper.compareWith(shareDisplayContext);
  }

  @Override public void bindIcon(ImageView imageView, View view, int i) {}

  @Override public boolean isHidden() {
    return false;
  }

  @Override public String getExtraText() {
    return "";
  }

  @Override public ShareItemStyle getStyle() {
    return ShareItemStyle.NORMAL;
  }

  @Override public int getSortWeight() {
    // The sort weight is a string resource id.
    return R.string.lcw;
  }
}
