/*
 * Binds the emote package card: owner avatar and name from the global room, an optional preview
 * title, a description line and the emote image. The description names the package when the emote
 * has a package id and the item has a non-empty package name. Otherwise it falls back to the emote
 * list size from the bitmap list channel. The isPreview flag picks between two sets of strings,
 * and showHint appends one more line.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.SubPackageEmote;
import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePackageViewHolder extends app.ui.BaseEmoteViewHolder<app.ui.EmoteHeaderItem> {
    public final app.ui.LiveCircleImageView ownerAvatarView;
    public final ScalableTextView2 ownerNameView;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 descriptionView;
    public final app.ui.AvatarView6 emoteImageView;
    public final EmoteModel emoteModel;
    public final boolean isPreview;

    /**
     * The emote and the preview flag are fixed per holder, so every bind shows the same emote
     * image and wording mode.
     */
    public EmotePackageViewHolder(View itemView, EmoteModel emoteModel, boolean isPreview) {
        super(itemView);
        this.emoteModel = emoteModel;
        this.isPreview = isPreview;

        View avatarViewTemp = itemView.findViewById(R.id.ksi);
        ownerAvatarView = (app.ui.LiveCircleImageView) avatarViewTemp;
        ownerNameView = (ScalableTextView2) itemView.findViewById(R.id.yh3);
        titleView = (ScalableTextView2) itemView.findViewById(R.id.zk6);
        descriptionView = (ScalableTextView2) itemView.findViewById(R.id.yq7);
        View imageViewTemp = itemView.findViewById(R.id.l0b);
        emoteImageView = (app.ui.AvatarView6) imageViewTemp;
    }

    @Override
    public final void bind(int i, Object o) {
        app.ui.EmoteHeaderItem item = (app.ui.EmoteHeaderItem) o;
        DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
        // No room in the global channel means nothing is bound at all.
        Room room = (Room) dataChannel.get(RoomKey.class);
        if (room == null) {
            return;
        }

        // The title is only replaced in preview mode; otherwise it keeps the text from the layout.
        if (isPreview) {
            titleView.setText(
                    DisplayUtils3.getStringResource(R.string.mfp)
            );
        }

        // Unlike the summary row, these views are used without null checks, so the layout must
        // contain every id looked up above.
        ImageLoader13.loadSized(
                ownerAvatarView,
                room.getOwner().getAvatarThumb(),
                ownerAvatarView.getWidth(),
                ownerAvatarView.getHeight(),
                R.drawable.el6
        );

        // The owner name is reused as the first argument of every description string below.
        String ownerName = UserNameFormatter.format(room.getOwner());
        ownerNameView.setText(
                DisplayUtils3.getStringFormatted(R.string.pu5, ownerName)
        );

        if (isPreview) {
            String descText;
            SubPackageEmote subPackageEmote = item.emote;
            String packageName = (subPackageEmote != null && subPackageEmote.packageSummary != null)
                    ? subPackageEmote.packageSummary.name
                    : null;

            // Preview path: a non-empty package id and a package name with text give the mfo
            // wording; any other case falls back to the size-based pu4 text.
            if (emoteModel.packageId.length() > 0 && packageName != null && LiveUtilsKt.hasText(packageName)) {
                descText = DisplayUtils3.getStringFormatted(
                        R.string.mfo,
                        ownerName,
                        packageName);
            } else {
                // A missing channel value or list gives a size of 0, so the text then shows 0
                // emotes.
                EmoteListData2 emoteListData = (EmoteListData2) dataChannel.get(EmoteBitmapListChannel.class);
                int size = (emoteListData != null && emoteListData.emoteList != null) ? emoteListData.emoteList.size() : 0;
                descText = DisplayUtils3.getStringFormatted(
                        R.string.pu4,
                        ownerName,
                        size
                );
            }
            descriptionView.setText(descText);
        } else {
            String descText;
            // Non-preview path needs the same package id and name, checked for null and emptiness
            // step by step, to use p42 instead of pu4.
            if (emoteModel != null
                    && emoteModel.packageId != null
                    && emoteModel.packageId.length() > 0
                    && item.emote != null
                    && item.emote.packageSummary != null
                    && item.emote.packageSummary.name != null
                    && item.emote.packageSummary.name.length() > 0) {
                String pkgName = "";
                // The guard above already ensures the name is non-null, so pkgName always takes
                // the package name here.
                if (item.emote != null && item.emote.packageSummary != null && item.emote.packageSummary.name != null) {
                    pkgName = item.emote.packageSummary.name;
                }
                descText = DisplayUtils3.getStringFormatted(R.string.p42, ownerName, pkgName);
            } else {
                EmoteListData2 emoteListData = (EmoteListData2) dataChannel.get(EmoteBitmapListChannel.class);
                int size = (emoteListData != null && emoteListData.emoteList != null) ? emoteListData.emoteList.size() : 0;
                descText = DisplayUtils3.getStringFormatted(
                        R.string.pu4,
                        ownerName,
                        size
                );
            }
            descriptionView.setText(descText);
        }

        if (item.showHint) {
            // The hint is appended after a newline to whatever description was just set, with a
            // preview-specific or normal hint string.
            CharSequence message = StringBuilderUtils.toCharSequence(StringBuilderUtils.newBuilder()
                    .append((Object) descriptionView.getText())
                    .append('\n')
                    .append(DisplayUtils3.getStringResource(
                            isPreview ? R.string.mfm : R.string.px4
                    ))
            );
            descriptionView.setText(message);
        }

        // A null image leaves the image view as it was.
        ImageModel image = emoteModel.image;
        if (image != null) {
            ImageLoader13.load(image, emoteImageView);
        }
    }

}
