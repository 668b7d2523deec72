/*
 * Chooses an avatar size and stroke width from a preset width in dp and a recommendation scene.
 * Story card scenes first look up the "blue_state" story avatar config wrapper and use its badge
 * values when it exists. Other scenes fall through a width ladder over AvatarSizes, and the chosen
 * size is then scaled by the A/B test config.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.setting.ui.size.StoryAvatarConfigWrapper;

public final class AvatarSizeHelper2 {

  public static final int ZERO = 0;

  /**
   * 按 scene 与 preset 宽度解析头像尺寸
   */
  public static float resolveSize(int presetWidthDp, RecScene scene) {
    if ((scene != null) && CardRules4.isStoryCard(scene)) {
      StoryAvatarConfigWrapper storyAvatarConfigWrapper =
              AppServices.INSTANCE.getStoryLoader().getConfig().wrappers.get("blue_state");
      if (storyAvatarConfigWrapper != null) {
        Float badgeSize = (float) storyAvatarConfigWrapper.badgeSize;
        if (badgeSize != null) {
          return badgeSize;
        }
      }
      // A story card with no blue_state wrapper gets SIZE_L directly, skipping both the width
      // ladder and the A/B scale.
      return AvatarSizes.SIZE_L;
    }


    // This branch wins over the width ladder, and its SIZE_XL result is returned unscaled.
    if (scene == RecScene.MY_PROFILE && FavoriteFragmentFactory.INSTANCE.isHitLeftAlignSmallAvatar()) {
      return AvatarSizes.SIZE_XL;
    }

    float defaultResult;
    // A zero or negative preset width gives 0, which then goes through the scale.
    if (presetWidthDp <= 0) {
      defaultResult = 0;
    } else if (CardRules4.isStoryCard(scene)
            && DeviceFlags.isFlagEnabled()) {
      defaultResult = AvatarSizes.SIZE_M;
    } else if (presetWidthDp <= SpacingValues.spaceXxxs) {
      defaultResult = AvatarSizes.SIZE_XS;
    } else if (presetWidthDp <= SpacingValues.spaceSs) {
      defaultResult = AvatarSizes.SIZE_M;
    } else if (presetWidthDp <= SpacingValues.spaceXl) {
      defaultResult = AvatarSizes.SIZE_L;
    } else {
      defaultResult = AvatarSizes.SIZE_XXL;
    }

    return AbTestManager.INSTANCE.getConfig().getScale().scale(defaultResult);
  }

  /**
   * 按 scene 与 preset 宽度解析头像描边宽度
   */
  public static float resolveStrokeWidth(int presetWidthDp, RecScene scene) {
    if ((scene != null) && CardRules4.isStoryCard(scene)) {
      StoryAvatarConfigWrapper storyAvatarConfigWrapper =
              AppServices.INSTANCE.getStoryLoader().getConfig().wrappers.get("blue_state");
      if (storyAvatarConfigWrapper != null) {
        Float badgeSize = (float) storyAvatarConfigWrapper.badgeStrokeWidth;
        if (badgeSize != null) {
          return badgeSize;
        }
      }

      // Without the wrapper, a story card gets its stroke width from AvatarDimens by preset width,
      // the same as any other scene.
      return AvatarDimens.getStrokeWidth(presetWidthDp);
    }

    return AvatarDimens.getStrokeWidth(presetWidthDp);
  }
}
