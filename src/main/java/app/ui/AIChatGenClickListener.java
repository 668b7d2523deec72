/*
 * Click handler for an image slot. It builds a GenResultPreview from the clicked item, the preview
 * text and the message image, then shows it in the assem's gen result view. The image url comes
 * from the remote image when that image's url list yields a valid string; otherwise it comes from
 * the local image.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.ImagesContentSlotAssem;

import java.util.List;

public final class AIChatGenClickListener extends BaseClickListener {
    public final ImagesContentSlotItem item;
    public final ImagesContentSlotAssem assem;
    public final ChatPreviewInfo previewInfo;
    public final MessageImage messageImage;

    public AIChatGenClickListener(ImagesContentSlotItem item, ImagesContentSlotAssem assem, ChatPreviewInfo previewInfo, MessageImage messageImage) {
        // Passes 1000L to BaseClickListener. The four values held here are fixed at construction
        // and are read again on each click.
        super(1000L);
        this.item = item;
        this.assem = assem;
        this.previewInfo = previewInfo;
        this.messageImage = messageImage;
    }

    @Override
    public final void onClick(View v) {
        // Marks the preview as coming from someone else when the item was not sent by this user.
        boolean fromOther = !this.item.isSendSelf;
        AIChatGenResultView resultView = (AIChatGenResultView) this.assem.genResultView.getValue();
        ValueHolder nodeHolder = this.item.genNodeHolder;
        String url = null;
        // A missing node holder gives a null node instead of an error.
        AIChatGenNode node = nodeHolder != null ? (AIChatGenNode) nodeHolder.value : null;
        String text = this.previewInfo.text;
        ImageSource remoteImage = this.messageImage.remoteImage;
        List<String> remoteUrls;
        String remoteUrl;
        if (remoteImage != null && (remoteUrls = remoteImage.urls) != null) {
            remoteUrl = _0zQT.LJJJLIIL(remoteUrls);
        } else {
            remoteUrl = null;
        }
        // Prefer the remote image when it has a usable url, otherwise fall back to the local one
        if (StringChecks.isValid(remoteUrl)) {
            ImageSource image = this.messageImage.remoteImage;
            if (image != null) {
                List<String> urls = image.urls;
                if (urls != null) {
                    url = _0zQT.LJJJLIIL(urls);
                }
            }
        } else {
            // Also reached whenever remoteUrl fails the validity check. If the local image or its
            // url list is missing, url stays null.
            ImageSource image = this.messageImage.localImage;
            if (image != null) {
                List<String> urls = image.urls;
                if (urls != null) {
                    url = _0zQT.LJJJLIIL(urls);
                }
            }
        }
        resultView.showResult(new GenResultPreview(fromOther, node, text, url));
    }
}
