/*
 * Base record page that, at construction, works out a slot index for each tool from the shooting
 * context and feature flags, then builds its view through createContentView. A slot holds -1 when
 * the tool is absent. Camera and flash come first. Normal shoots follow them with filter and
 * effect, plus music after effect in photo or post-page-only mode. UGC template shoots follow them
 * with timer and music instead. Speed, when present, goes after the higher of the effect and music
 * slots.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public abstract class RecordPageBase extends SceneHost6 implements RecordPageContract {
  public final int cameraSlot;
  public final int flashSlot;
  public final int filterSlot;
  public final int effectSlot;
  public final int timerSlot;
  public final int musicSlot;
  public final int speedSlot;
  public final int moveDownDuration;

  public RecordPageBase(ShortVideoContext context) {
    // Album, stitch and editor-pro record modes count as replacing music, which turns off the
    // post-page and auto-pick speed paths, the UGC timer and the post-page-only music slot.
    boolean isReplaceMusic = context.isAlbumMode()
        || context.isStitchMode()
        || context.cameraComponentModel.isEditorProRecordMode;
    boolean isUgcTemplateShoot = ShootContextUtils.isUgcTemplateShoot(context);
    // 计算各条件是否成立（转为 boolean）
    boolean isFlashModeEnabled =
        ShootModeFlags.getFlagValue() != 0
            && !context.isTemplateMode()
            && (!((Boolean) CounterKeyHolder.VALUE.getValue()).booleanValue()
                    || ShootEntryFlags.getFlagValue() == 0
                    || ShootEntryFlags.getFlagValue() == 0
                    || context.isTemplateMode())
            && !isUgcTemplateShoot;
    // The camera slot needs the shoot-entry flag set, no template mode and no UGC template shoot.
    boolean isShootEntryEnabled =
        ShootEntryFlags.getFlagValue() != 0
            && !context.isTemplateMode()
            && !isUgcTemplateShoot;
    boolean isPostPageEnabled =
        PostPageChecker.isPostPageEnabled(context) && !isReplaceMusic && !context.isMultiClip() && !isUgcTemplateShoot;
    // The legacy auto-pick path needs a non-commerce record, a shown auto-pick entrance, no live
    // or duet mode, an empty paid-collection id, no post-page mode, no replaced music and no
    // multi-clip.
    boolean isAutoPickLegacyEnabled =
        !ShootContextHelper.isCommerceRecord(context)
            && AutoPickEntranceGate.isRecordAdapterShown()
            && !context.isLiveMode()
            && !context.isDuetMode
            && context.creativeModel.paidContentModel.getCollectionId().length() == 0
            && !PostPageChecker.hasPostPageMode(context)
            && !isReplaceMusic
            && !context.isMultiClip();
    boolean isUgcTemplateWithoutReplaceMusic = ShootContextUtils.isUgcTemplateShoot(context) && !isReplaceMusic;
    boolean isPhotoModeOrPostPageOnly =
        context.isPhotoMode() || (PostPageChecker.isPostPageOnly(context) && !isReplaceMusic);
    // 各槽位下标，-1 表示不存在
    this.cameraSlot = isShootEntryEnabled ? 0 : -1;
    // When camera is absent, cameraSlot is -1, so flash takes slot 0.
    this.flashSlot = isFlashModeEnabled ? cameraSlot + 1 : -1;
    // With neither camera nor flash, maxSlot is -1, so the next slots begin at 0.
    int maxSlot = Math.max(cameraSlot, flashSlot);
    this.filterSlot = isUgcTemplateShoot ? -1 : maxSlot + 1;
    this.effectSlot = isUgcTemplateShoot ? -1 : maxSlot + 2;
    // In a UGC template shoot, timer takes the slot that filter would have used, and only when
    // music is not replaced.
    this.timerSlot = isUgcTemplateWithoutReplaceMusic ? maxSlot + 1 : -1;
    // A UGC shoot puts music two after maxSlot even when timer is absent, which leaves that slot
    // empty. Photo or post-page-only mode puts music right after effect.
    if (isUgcTemplateShoot) {
      this.musicSlot = maxSlot + 2;
    } else if (isPhotoModeOrPostPageOnly) {
      this.musicSlot = maxSlot + 3;
    } else {
      this.musicSlot = -1;
    }
    // The && binds tighter than ||, so speed needs either the feature flag with the post page, or
    // the auto-pick path, and never a UGC shoot. Example: effect 3 with music -1 gives speed 4,
    // while effect 3 with music 4 gives speed 5.
    this.speedSlot = !isUgcTemplateShoot
            && (FeatureFlagChecker4.isEnabled() && isPostPageEnabled || isAutoPickLegacyEnabled)
        ? Math.max(effectSlot, musicSlot) + 1
        : -1;
    // Holds the rounded value converted from 25 dp or 40 dp, depending on the move-down setting.
    this.moveDownDuration = ScreenUtils7.getMoveDownMaxMs();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = createContentView(inflater, container, savedInstanceState);
    return rootView;
  }
}
