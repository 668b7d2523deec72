/*
 * Function1 that turns one DisplayItem into a list of items, appending an icon segment after
 * hashtag extras that have a commerce challenge icon. The returned list always starts with the
 * input item; items without a holder or extra, or with an extra type other than 1, come back
 * alone. For type 1, the commerce challenge service is asked for an icon by hashtag name; when one
 * exists, an "[emoji]" segment carrying an EmojiSpan is appended and the service is told the icon
 * was shown.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.challenge.service.CommerceChallengeServiceImpl;
import com.ss.android.ugc.aweme.commercialize.challenge.service.ICommerceChallengeService;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommerceTagSpanProvider extends LambdaBase implements Function1 {
    /**
     * Event name reported to onHashTagIconShown whenever an icon segment is added.
     */
    public final String eventName;
    /**
     * Handed to each EmojiSpan together with the icon's UrlModel.
     */
    public final View view;

    public CommerceTagSpanProvider(TextLayoutView textLayoutView, String str) {
        super(1);
        this.view = textLayoutView;
        this.eventName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DisplayItem displayItem = (DisplayItem) obj;
        List mutableListOf = ListUtils16.mutableListOf(new DisplayItem[]{displayItem});
        TextExtraHolder textExtraHolder = (TextExtraHolder) displayItem.holder;
        if (textExtraHolder != null && textExtraHolder.hasExtra()) {
            TextExtraStruct textExtraStruct = textExtraHolder.textExtra;
            if (textExtraStruct.getType() != 1) {
                return mutableListOf;
            }
            ICommerceChallengeService service = CommerceChallengeServiceImpl.getInstance();
            UrlModel urlModel = service.getHashTagIcon(textExtraStruct.getHashTagName(), textExtraStruct.isCommerce(), false);
            if (urlModel != null) {
                View view = this.view;
                String str = this.eventName;
                // The icon is a 15 dp square; a transparent ColorDrawable with those bounds is the
                // starting drawable the EmojiSpan receives alongside the UrlModel.
                int roundToPixels = DimensionUtils2.roundToPixels(DpConverter2.dpToPx(15));
                Drawable colorDrawable = new ColorDrawable(0);
                colorDrawable.setBounds(0, 0, roundToPixels, roundToPixels);
                EmojiSpan emojiSpan = new EmojiSpan(colorDrawable, roundToPixels, urlModel, view);
                // The segment covers range 0 to 0 with text "[emoji]"; the icon itself comes from
                // the span attached to it.
                PlainTextSegment plainTextSegment = new PlainTextSegment(0, 0, "[emoji]");
                plainTextSegment.spans.add(emojiSpan);
                mutableListOf.add(plainTextSegment);
                // Reported after the segment is added, so each invoke that finds an icon reports
                // it exactly once.
                service.onHashTagIconShown(str, textExtraStruct.getHashTagName());
            }
            return mutableListOf;
        }
        return mutableListOf;
    }
}
