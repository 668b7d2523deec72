/*
 * State reducer holding a SpannableStringBuilder. invoke takes a CustomizedBoardEditPageState and
 * returns a copy whose second component, read from getOnInitRichTextSpannableSet, is replaced by a
 * new OneShot wrapping that builder, with the other four carried over.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpannableTextApplier extends Lambda implements Function1 {
    public final SpannableStringBuilder builder;

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a CustomizedBoardEditPageState fails the cast, and each call
        // creates its own OneShot.
        return ((CustomizedBoardEditPageState) obj).copy(((CustomizedBoardEditPageState) obj).getOnInitFullyCustomizedContentSet(), new OneShot<>(builder), ((CustomizedBoardEditPageState) obj).getBackClicked(), ((CustomizedBoardEditPageState) obj).getOnFontSelected(), ((CustomizedBoardEditPageState) obj).getEnableDone());
    }

    public SpannableTextApplier(SpannableStringBuilder spannableStringBuilder) {
        super(1);
        this.builder = spannableStringBuilder;
    }
}
