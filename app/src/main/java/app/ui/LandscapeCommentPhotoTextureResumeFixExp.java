/*
 * enabled is true for every value of "landscape_comment_photo_texture_resume_fix" except 1, fixed
 * once.
 */
package app.ui;

public final class LandscapeCommentPhotoTextureResumeFixExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "landscape_comment_photo_texture_resume_fix", true) != 1;
}
