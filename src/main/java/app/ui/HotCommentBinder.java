/*
 * Two-argument callback that binds a search video's hot comment to views held in shared ValueBox
 * holders. A comment with text sets the holder's hot-comment meta and calls
 * ViewVisibility4.setVisibility on the container; only when the lazy config value is 1 does it
 * also fill the text, swap alpha between content and placeholder, and launch
 * HotCommentBinderCoroutine in the assem's lifecycle. A null comment or null text clears the meta
 * and hides the container. Every box element may be null, and each step skips its own null
 * independently.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoCommentAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotCommentBinder extends LambdaBase
        implements Function2 {
    /**
     * Set to 1 at the start of every invoke, before either branch runs.
     */
    public final IntHolder flag;
    /**
     * The boxes are read at invoke time, not at construction, so views stored into them later are
     * still used.
     */
    public final ValueBox<View> commentContainer;
    public final ValueBox<TuxTextView> commentText;
    public final ValueBox<View> contentView;
    public final ValueBox<View> placeholderView;
    public final ValueBox<TuxTextView> bodyTextView;
    public final ValueBox<View> iconView;
    public final ValueBox<String> textBox;

    public HotCommentBinder(IntHolder flag,
            ValueBox<View> commentContainer,
            ValueBox<TuxTextView> commentText,
            ValueBox<View> contentView,
            ValueBox<View> placeholderView,
            ValueBox<TuxTextView> bodyTextView,
            ValueBox<View> iconView,
            ValueBox<String> textBox) {
        super(2);
        this.flag = flag;
        this.commentContainer = commentContainer;
        this.commentText = commentText;
        this.contentView = contentView;
        this.placeholderView = placeholderView;
        this.bodyTextView = bodyTextView;
        this.iconView = iconView;
        this.textBox = textBox;
    }

    @Override
    public Object invoke(Object assem, Object comment) {
        String text;
        SearchVideoCommentAssem searchVideoCommentAssem = (SearchVideoCommentAssem) assem;
        Comment comment2 = (Comment) comment;
        flag.element = 1;
        // Both a null comment and a comment whose getText is null take the else branch; otherwise
        // text holds the non-null comment text.
        if (!(comment2 == null || (text = comment2.getText()) == null)) {
            ISearchVideoHolderAbility iSearchVideoHolderAbility =
                    (ISearchVideoHolderAbility) searchVideoCommentAssem.holderAbilityLazy
                            .getValue();
            // holderAbilityLazy may yield null, in which case no meta is set.
            if (iSearchVideoHolderAbility != null) {
                iSearchVideoHolderAbility.setHotCommentMeta(
                        new ShadowLayerMeta(
                                120,
                                0.5f));
            }
            View element = this.commentContainer.element;
            if (element != null) {
                // 0 is the value of View.VISIBLE.
                ViewVisibility4.setVisibility(0, element);
            }
            // Reads as value == 1; for example a config value of 0 leaves text, alpha and the
            // coroutine untouched, so only the meta and container change.
            if (!(((Number) LazyConfigHolder4557.lazyValue.getValue()).intValue()
                    != 1)) {
                TextView element2 = this.commentText.element;
                if (element2 != null) {
                    element2.setText(text);
                }
                View element3 = this.contentView.element;
                if (element3 != null) {
                    // Content alpha 1 and placeholder alpha 0 swap which of the two is seen.
                    ViewUtils5.setAlpha(element3, 1.0f);
                }
                View element4 = this.placeholderView.element;
                if (element4 != null) {
                    ViewUtils5.setAlpha(element4, 0.0f);
                }
                TuxTextView element5 = this.bodyTextView.element;
                // Without a body text view no coroutine is launched; otherwise
                // HotCommentBinderCoroutine gets the text, icon box, text box, assem and comment
                // and runs under the assem's lifecycle with an empty coroutine context.
                if (element5 != null) {
                    ValueBox<View> valueBox = this.iconView;
                    TuxTextView tuxTextView = element5;
                    ValueBox<String> valueBox2 = this.textBox;
                    HotCommentBinderCoroutine hotCommentBinderCoroutine =
                            new HotCommentBinderCoroutine(
                                    tuxTextView,
                                    valueBox,
                                    text,
                                    valueBox2,
                                    searchVideoCommentAssem,
                                    comment2,
                                    null);
                    CoroutineLauncher2.launchInLifecycle(
                            searchVideoCommentAssem,
                            EmptyCoroutineContext3.INSTANCE,
                            hotCommentBinderCoroutine);
                }
            }
        } else {
            ISearchVideoHolderAbility iSearchVideoHolderAbility2 =
                    (ISearchVideoHolderAbility) searchVideoCommentAssem.holderAbilityLazy
                            .getValue();
            if (iSearchVideoHolderAbility2 != null) {
                iSearchVideoHolderAbility2.setHotCommentMeta(null);
            }
            View element6 = this.commentContainer.element;
            if (element6 != null) {
                ViewExtensionsKt2.hide(element6);
            }
        }
        return Unit.INSTANCE;
    }
}
