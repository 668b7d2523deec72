/*
 * Debounced tap handler for a media cell in the picker grid. A tap either opens the album picker
 * (in long-press mode), forwards the item to the adapter callback, or lets the media filter
 * explain why the item was rejected. On the forward path it submits a preparation task first. In
 * some column and setting combinations it also sends an upload-content-next analytics event before
 * the callback runs. The shared blocked flag and the adapter's config are read at tap time, not at
 * bind time.
 */
package app.ui;

import app.lambda.ClickPrepareCallable;
import app.lambda.ClickTrackTask;

import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment;

public final class MediaItemClickListener extends DebouncedClickListener2 {

    public final MvImageChooseAdapter adapter;

    /**
     * Single-element array shared with the other listeners for the same cell, so whatever sets
     * blocked[0] after binding is still seen when the click arrives.
     */
    public final boolean[] blocked;

    public final MediaSlotHolder holder;

    public final TikTokMediaModel model;

    public final int position;

    @Override
    public final void onDebouncedClick(View view) {
        if (ChangeImagePickerUIExperiment.isEnabled()) {
            // The tracking source is reset to its default before any tracking task runs under the
            // experiment.
            EffectTrackUtils.activeSource = EffectTrackUtils.defaultSource;
        }
        // In long-press mode a tap does not select anything. It records tracking kind 0, opens the
        // album picker and returns, so the filter check at the end never runs.
        if (this.adapter.longPressEnabled) {
            ConditionalRunner.run(new ClickTrackTask(this, this.position, this.model, 0));
            this.adapter.openPicker(this.holder.boundModel, this.holder.maxCount, MediaSource3.ALBUM);
            return;
        }
        ConditionalRunner.run(new ClickTrackTask(this, this.position, this.model, 1));
        // A selection is still needed when the bound model has no select index (negative) and the
        // adapter reports the slot as selectable.
        boolean needsSelection = this.holder.boundModel.selectIndex < 0 && this.adapter.isSlotSelectable(this.holder);
        if (!this.blocked[0] && this.adapter.adapterCallback != null) {
            ChoosePhotoConfig choosePhotoConfig = this.adapter.viewConfig;
            // The tap goes ahead if selection can be skipped, if nothing needs selecting, or if
            // mediaMode is set (not -1), and the config is not locked. Otherwise control drops to
            // the filter check below.
            if ((choosePhotoConfig.allowWithoutSelection || !needsSelection || this.adapter.mediaMode != -1) && !choosePhotoConfig.locked) {
                TaskExecutor9.submit(new ClickPrepareCallable(this, this.holder, this.model, 1));
                // When the ConfigSlotD setting is true, the analytics block is skipped and control
                // goes straight to the callback.
                if (!((Boolean) ConfigSlotD.setting.getValue()).booleanValue()) {
                    if (!ChangeImagePickerUIExperiment.isEnabled() || this.holder.columnIndex != 3) {
                        // An event is sent only for column 3 with the experiment on, or column 4
                        // with the switch on (it defaults to true). For example, experiment off,
                        // switch on and column 4 sends an event; column 2 notifies the callback
                        // and returns.
                        if (!SettingsManager.getInstance().getBooleanValue("show_green_background_upload_content_next_switch", true) || this.holder.columnIndex != 4) {
                            this.adapter.adapterCallback.onMediaClick(view, this.model);
                            return;
                        }
                    }
                    // A selectIndex above 200 is reported as shown in the picker. For example, 250
                    // gives 1 and 5 gives 0.
                    int shownInPicker = this.model.selectIndex > 200 ? 1 : 0;
                    // An exact match on "video/mp4". Any other MIME type, including other video
                    // formats, is counted as a photo.
                    boolean isVideo = this.model.mimeType.equals("video/mp4");
                    int livePhotoCount = this.model.isLive() ? 1 : 0;
                    String text = StringsJVM.toText(StringsJVM.newBuilder().append(this.model.width).append("*").append(this.model.height));
                    String tabName = "video";
                    String contentType = isVideo ? "video" : "photo";
                    String countKey = isVideo ? "video_cnt" : "pic_cnt";
                    // selectMode 1 keeps the default "video". Values outside 1 to 6 send an empty
                    // tab name.
                    switch (this.adapter.selectMode) {
                        case 1:
                            break;
                        case 2:
                            tabName = "photo";
                            break;
                        case 3:
                            tabName = "all";
                            break;
                        case 4:
                            tabName = "live";
                            break;
                        case 5:
                            tabName = "ai_image";
                            break;
                        case 6:
                            tabName = "live_recordings";
                            break;
                        default:
                            tabName = "";
                            break;
                    }
                    String eventName = UploadEventKey.UPLOAD_CONTENT_NEXT.getValue();
                    EventParamsBuilder params = new EventParamsBuilder();
                    // A live photo overrides the video/photo content type with "live".
                    params.putString("content_type", livePhotoCount != 0 ? "live" : contentType);
                    params.putInt(livePhotoCount, "live_photo_cnt");
                    params.putString("tab_name", tabName);
                    params.putString("upload_method", "click_button");
                    params.putString("upload_type", "single_content");
                    // Puts a count of 1 under video_cnt or pic_cnt, depending on the MIME check.
                    params.putInt(1, countKey);
                    params.putInt(shownInPicker, "is_shown_in_picker");
                    params.putString("is_login", ((AccountUserService) ServiceLocator.getUserService()).isLogin() ? "1" : "2");
                    params.putString("has_camera_permission", PermissionResultUtils.hasPermission("android.permission-group.CAMERA") ? "1" : "0");
                    params.putString("has_microphone_permission", PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO") ? "1" : "0");
                    params.putString("has_upload_permission", AlbumPrivacyGate.getUploadPermission());
                    params.putString("is_private_access", PhotoAccessPolicy.isPrivate(true) ? "1" : "0");
                    params.putString("shoot_enter_from", this.adapter.viewConfig.enterInfo.shootEnterFrom);
                    params.putString("shoot_enter_method", this.adapter.viewConfig.enterInfo.shootEnterMethod);
                    params.putString("album_from_page", this.adapter.viewConfig.enterInfo.albumFromPage);
                    params.putString("album_from_scene", this.adapter.viewConfig.enterInfo.albumFromScene);
                    params.putInt(this.adapter.viewConfig.enterInfo.isDraft ? 1 : 0, "is_draft");
                    params.putString("shoot_way", this.adapter.viewConfig.enterInfo.shootWay);
                    params.putString("creation_id", this.adapter.viewConfig.enterInfo.creationId);
                    params.putString("content_size", text);
                    // For a video this repeats video_cnt as 1. For a photo it adds video_cnt 0
                    // next to pic_cnt 1.
                    params.putInt(isVideo ? 1 : 0, "video_cnt");
                    params.putString("upload_tab_name", tabName);
                    UploadEventUtils.onEvent(eventName, params.params);
                }
                this.adapter.adapterCallback.onMediaClick(view, this.model);
                return;
            }
        }
        // Reached when the click is blocked, when there is no callback, or when selection rules or
        // the lock refuse the tap. A filter that rejects the model then gets the chance to tell
        // the user why.
        MediaChooseInterceptor mediaFilter = this.adapter.mediaFilter;
        if (mediaFilter != null && !mediaFilter.canSelect(this.model)) {
            this.adapter.mediaFilter.onIntercept(view.getContext(), this.model);
        }
    }

    public MediaItemClickListener(MvImageChooseAdapter mvImageChooseAdapter, int position, TikTokMediaModel tikTokMediaModel, MediaSlotHolder mediaSlotHolder, boolean[] blocked) {
        // 600 is the debounce value handed to the base listener, the same value the select-control
        // listener uses.
        super(600L);
        this.adapter = mvImageChooseAdapter;
        this.position = position;
        this.model = tikTokMediaModel;
        this.holder = mediaSlotHolder;
        this.blocked = blocked;
    }
}
