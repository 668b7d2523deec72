/*
 * Resolves integer publish-time permission values from the privacy service's restriction items,
 * the user's saved settings, service checks on the edit model, the caller's chosen value and
 * remote defaults. Most resolvers first test conditions that force a fixed value, then return the
 * caller's value if one is given. After that they fall back to permission settings combined with
 * the PublishPrivacyDefaultGate switch, or to the restriction item's default. The AI remix
 * resolver runs the other way, letting a caller's nonzero value and a draft's stored value win
 * before any restriction is checked. Each method looks its services up on every call and stores
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.camera.ability.EditService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.internal.IPrivacyService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import compliance.ComplianceConfig;

public final class PublishPrivacyHelper {
  public static final PublishPrivacyHelper INSTANCE = new PublishPrivacyHelper();

  /**
   * Example: a restriction item with show type 2 yields 3 even when the caller passes 1. With no
   * restriction and a null commentSetting, the result is
   * ComplianceConfig.DEFAULT_COMMENT_PERMISSION while the default gate is off and 0 while it is
   * on.
   */
  public static final int getCommentPermission(final Integer commentSetting) {
    int comment = 0;
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "comment");
    PrivacyUserSettingsV2 userSettingsV2 = ComplianceServiceProvider.getPrivacyService().getUserSettingsV2();
    boolean enabled = true;
    if (userSettingsV2 != null) {
      // For comments, a saved value of 3 marks the setting disabled and forces the result 3.
      Integer leverage = userSettingsV2.getSetting("comment");
      if (leverage != null && leverage == 3) {
        enabled = false;
      }
    }
    if ((item != null && (item.getShowType() == 2 || item.getShowType() == 1)) || !enabled) {
      comment = 3;
    } else {
      if (commentSetting != null)
        return commentSetting;
      if (!PublishPrivacyDefaultGate.isDefaultOn()) {
        ComplianceConfig.INSTANCE.getClass();
        return ComplianceConfig.DEFAULT_COMMENT_PERMISSION;
      }
    }
    return comment;
  }

  /**
   * A caller value of 0 is treated like null and falls through; model is read only then, and must
   * be non-null on that path.
   */
  public static final int getAiRemixPermission(final VideoPublishEditModel model, final Integer aiRemixPermission) {
    if (aiRemixPermission != null && aiRemixPermission != 0)
      return aiRemixPermission;
    CreativeModel creativeModel = model.creativeModel;
    // A draft reuses its saved value unless that value is 0, before any restriction is consulted.
    if (creativeModel.draftInfoModel.isDraft) {
      int storedPermission = creativeModel.privacySettingModel.allowAIRemix;
      if (storedPermission != 0)
        return storedPermission;
    }
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "allow_ai_remix");
    // Only show type 2 changes the result here; show type 1 still yields 1.
    if (item != null && item.getShowType() == 2)
      return 2;
    return 1;
  }

  public static final int getContentReusePermission(final VideoPublishEditModel model, final Integer contentReusePermission) {
    boolean disabled = false;
    // When an edit service exists and reports the creative model not ready, 2 is returned before
    // any privacy lookup; this path needs a non-null model.
    EditService service = CameraServices.getEditService();
    if (service != null)
      disabled = !service.isPublishReady(model.creativeModel);
    if (disabled)
      return 2;
    int contentReuse = 2;
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "content_reuse_permission");
    if (item != null && item.getShowType() == 2)
      return 2;
    PrivacyUserSettingsV2 userSettingsV2 = ComplianceServiceProvider.getPrivacyService().getUserSettingsV2();
    boolean enabled = true;
    if (userSettingsV2 != null) {
      // Here the disabling saved value is 5, not the 3 used for comments, duet and stitch.
      Integer leverage = userSettingsV2.getSetting("content_reuse_permission");
      if (leverage != null && leverage == 5) {
        enabled = false;
      }
    }
    if (item != null && item.getShowType() == 1)
      return 2;
    if (ServiceManager.get().getService(IPrivacyService.class).isRestrictedMode() || !enabled || ServiceManager.get().<IExternalService>getService(IExternalService.class).publishService().shouldDisableDuetOrStitch(model != null ? model.getVideoLength() : 0) || (model != null && CopyrightHelper.isBlocked(model, false, false)))
      return 2;
    // A caller value beats the prompt defaults below, but not the forced 2 returns above.
    if (contentReusePermission != null)
      return contentReusePermission;
    // With prompting on, an off gate gives the remote prompt default and an on gate gives 1. Only
    // with prompting off does the restriction item's default apply, or 2 when there is no item.
    if (ServiceLocator30.getInstance().getPermissionSettings().isPromptEnabled())
      return !PublishPrivacyDefaultGate.isDefaultOn() ? ServiceLocator30.getInstance().getPermissionSettings().getPromptDefault() : 1;
    if (item != null) {
      contentReuse = item.getDefaultValue();
    } else {
      contentReuse = 2;
    }
    return contentReuse;
  }

  public static final int getDuetPermission(final VideoPublishEditModel model, final Integer duetPermission) {
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "duet");
    PrivacyUserSettingsV2 userSettingsV2 = ComplianceServiceProvider.getPrivacyService().getUserSettingsV2();
    boolean enabled = true;
    if (userSettingsV2 != null) {
      Integer leverage = userSettingsV2.getSetting("duet");
      if (leverage != null && leverage == 3) {
        enabled = false;
      }
    }
    if (model.getVideoLength() <= 0 || (item != null && (item.getShowType() == 2 || item.getShowType() == 1)) || ServiceManager.get().getService(IPrivacyService.class).isRestrictedMode() || model.getCreationMode() == 2 || !enabled || ServiceManager.get().<IExternalService>getService(IExternalService.class).publishService().shouldDisableDuetOrStitch(model.getVideoLength()) || CopyrightHelper.isBlocked(model, false, false))
      return 1;
    if (duetPermission != null)
      return duetPermission;
    // The config default needs both the duet setting and an off gate; any other combination gives
    // 0.
    if (ServiceLocator30.getInstance().getPermissionSettings().isDuetAllowed(false) && !PublishPrivacyDefaultGate.isDefaultOn()) {
      ComplianceConfig.INSTANCE.getClass();
      return ComplianceConfig.DEFAULT_DUET_PERMISSION;
    }
    return 0;
  }

  public static final int getShareToStoryPermission(final VideoPublishEditModel model, final Integer shareToStoryPermission) {
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "share_to_story");
    PrivacyUserSettingsV2 userSettingsV2 = ComplianceServiceProvider.getPrivacyService().getUserSettingsV2();
    boolean enabled = true;
    if (userSettingsV2 != null) {
      Integer leverage = userSettingsV2.getSetting("share_to_story");
      if (leverage != null && leverage == 5) {
        enabled = false;
      }
    }
    if ((item != null && (item.getShowType() == 2 || item.getShowType() == 1)) || ServiceManager.get().getService(IPrivacyService.class).isRestrictedMode() || !enabled || ServiceManager.get().<IExternalService>getService(IExternalService.class).publishService().shouldDisableDuetOrStitch(model.getVideoLength()) || CopyrightHelper.isBlocked(model, false, false))
      return 2;
    if (shareToStoryPermission != null)
      return shareToStoryPermission;
    if (ServiceLocator30.getInstance().getPermissionSettings().isShareToStoryEnabled())
      return !PublishPrivacyDefaultGate.isDefaultOn() ? ServiceLocator30.getInstance().getPermissionSettings().getShareToStoryDefault() : 1;
    return (item != null) ? item.getDefaultValue() : 2;
  }

  /**
   * Forces 2 under the same conditions as duet, except that a saved value of 5, not 3, marks the
   * setting disabled.
   */
  public static final int getCreateStickerPermission(final VideoPublishEditModel model, final Integer createStickerPermission) {
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "create_sticker");
    PrivacyUserSettingsV2 userSettingsV2 = ComplianceServiceProvider.getPrivacyService().getUserSettingsV2();
    boolean enabled = true;
    if (userSettingsV2 != null) {
      Integer leverage = userSettingsV2.getSetting("create_sticker");
      if (leverage != null && leverage == 5) {
        enabled = false;
      }
    }
    if (model.getVideoLength() <= 0 || (item != null && (item.getShowType() == 2 || item.getShowType() == 1)) || ServiceManager.get().getService(IPrivacyService.class).isRestrictedMode() || model.getCreationMode() == 2 || !enabled || ServiceManager.get().<IExternalService>getService(IExternalService.class).publishService().shouldDisableDuetOrStitch(model.getVideoLength()) || CopyrightHelper.isBlocked(model, false, false))
      return 2;
    if (createStickerPermission != null)
      return createStickerPermission;
    // An on gate gives 1 whatever the remote sticker default is.
    if (ServiceLocator30.getInstance().getPermissionSettings().isCreateStickerEnabled())
      return !PublishPrivacyDefaultGate.isDefaultOn() ? ServiceLocator30.getInstance().getPermissionSettings().getCreateStickerDefault(2) : 1;
    return (item != null) ? item.getDefaultValue() : 2;
  }

  /**
   * Same forcing conditions as duet, also returning 1. It gives the remote stitch default only
   * when the stitch setting is on and the gate is off, and 0 otherwise.
   */
  public static final int getStitchPermission(final VideoPublishEditModel model, final Integer stitchPermission) {
    PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, "stitch");
    PrivacyUserSettingsV2 userSettingsV2 = ComplianceServiceProvider.getPrivacyService().getUserSettingsV2();
    boolean enabled = true;
    if (userSettingsV2 != null) {
      Integer leverage = userSettingsV2.getSetting("stitch");
      if (leverage != null && leverage == 3) {
        enabled = false;
      }
    }
    if (model.getVideoLength() <= 0 || (item != null && (item.getShowType() == 2 || item.getShowType() == 1)) || ServiceManager.get().getService(IPrivacyService.class).isRestrictedMode() || model.getCreationMode() == 2 || !enabled || ServiceManager.get().<IExternalService>getService(IExternalService.class).publishService().shouldDisableDuetOrStitch(model.getVideoLength()) || CopyrightHelper.isBlocked(model, false, false))
      return 1;
    if (stitchPermission != null)
      return stitchPermission;
    if (ServiceLocator30.getInstance().getPermissionSettings().isStitchEnabled(false) && !PublishPrivacyDefaultGate.isDefaultOn())
      return ServiceLocator30.getInstance().getPermissionSettings().getStitchDefault();
    return 0;
  }
}
