/*
 * Mapping function over display items. When the wrapped predicate accepts an item, its spans are
 * cleared in place and an info line logs the item's tag and hashtag name. The same item is
 * returned either way, so it fits mapComponents.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import kotlin.jvm.functions.Function1;

public final class RemoveSpansAction extends LambdaBase implements Function1 {
    public final Function1<DisplayItem<TextExtraHolder>, Boolean> predicate;

    public RemoveSpansAction(Function1<? super DisplayItem<TextExtraHolder>, Boolean> function1) {
        super(1);
        this.predicate = (Function1<DisplayItem<TextExtraHolder>, Boolean>) (Function1) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        DisplayItem displayItem = (DisplayItem) obj;
        // Items the predicate rejects pass through untouched.
        if (this.predicate.invoke(displayItem).booleanValue()) {
            displayItem.spans.clear();
            StringBuilder stringBuilder = StringBuilderPool.acquire();
            stringBuilder.append('<');
            stringBuilder.append(displayItem.getTag());
            stringBuilder.append("> removeSpans, ");
            TextExtraHolder textExtraHolder = (TextExtraHolder) displayItem.payload;
            TextExtraStruct textExtraStruct;
            // With no payload or text extra, the appended value is null, giving a line such as
            // "<tag> removeSpans, null".
            stringBuilder.append((textExtraHolder == null || (textExtraStruct = textExtraHolder.textExtra) == null) ? null : textExtraStruct.getHashTagName());
            LongTextLogger.logInfo(StringBuilderPool.release(stringBuilder));
        }
        return displayItem;
    }
}
