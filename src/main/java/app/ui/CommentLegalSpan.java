/*
 * Clickable span for legal or term text whose kind picks both its drawing and its click action.
 * The owner field is the screen object the kind works on, and context supplies theme colors and
 * strings. Kinds 0 and 2 do the same work for two comment editor assems: close the input, then
 * dismiss the hosting dialog. Kind 1 shows a term sheet for ProfileAigcIntroFragment. Other kinds
 * keep plain ClickableSpan behavior.
 */
package app.ui;

import Y.ACListenerS122S0100000_2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCCommentLegalAssem;
import com.bytedance.android.livesdk.subcription.subspaceeditor.CommentLegalAssem;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubSpaceEditorVM;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class CommentLegalSpan extends ClickableSpan {
    public final int kind;
    /**
     * Cast per kind: CommentLegalAssem for 0, ProfileAigcIntroFragment for 1 and
     * PGCCommentLegalAssem for 2.
     */
    public Object owner;
    /**
     * Cast to Context for color lookup in kinds 0 and 2 and for strings and views in kind 1.
     */
    public Object context;

    public CommentLegalSpan(Object owner, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                super.updateDrawState(textPaint);
                Integer color = ATTRResKit.resolveColor(R.attr.eps, (Context) this.context);
                // If the attribute does not resolve, the color falls back to 0, which as an ARGB
                // int is fully transparent.
                textPaint.setColor(color != null ? color.intValue() : 0);
                textPaint.setUnderlineText(false);
                return;
            case 1:
                // Only the underline is removed. With no super call, the paint keeps its current
                // color.
                textPaint.setUnderlineText(false);
                return;
            case 2:
                super.updateDrawState(textPaint);
                Integer color2 = ATTRResKit.resolveColor(R.attr.eps, (Context) this.context);
                textPaint.setColor(color2 != null ? color2.intValue() : 0);
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AssemVMLazy lazy = ((CommentLegalAssem) this.owner).vmLazy;
                PropertyRef<Object>[] propertyRefs = CommentLegalAssem.delegatedProperties;
                // The input is dismissed first through the view model's listener, when one is set.
                // Only then is the owning fragment looked up.
                CommentInputCallback callback = ((SubSpaceEditorVM) lazy.getValue()).listener;
                if (callback != null) {
                    callback.dismissInput();
                }
                Fragment findFragment = FragmentUtils2.findFragment((CommentLegalAssem) this.owner);
                if (findFragment == null) {
                    return;
                }
                // Only a DialogFragment host is dismissed, and state loss is allowed so the call
                // does not fail after the host's state is saved. Any other host stays open.
                if (findFragment instanceof DialogFragment) {
                    ((DialogFragment) findFragment).dismissAllowingStateLoss();
                    return;
                }
                return;
            case 1:
                // Without a FragmentManager the sheet cannot be shown, so the click does nothing.
                FragmentManager fragmentManager = ((ProfileAigcIntroFragment) this.owner).getFragmentManager();
                if (fragmentManager != null) {
                    ProfileAigcIntroFragment profileAigcIntroFragment = (ProfileAigcIntroFragment) this.owner;
                    Context context = (Context) this.context;
                    // The shown flag and the cancel listener are prepared on the fragment before
                    // the sheet appears. The finished sheet is stored on the fragment at the end.
                    profileAigcIntroFragment.termDialogShown = true;
                    MultiDismissListener multiDismissListener = new MultiDismissListener(profileAigcIntroFragment, 0);
                    // The second option's text depends on an experiment value: exactly 1 picks
                    // R.string.ds, and anything else picks R.string.dw.
                    int secondOptionRes = ABManager.getInstance().getIntValue(31744, 0, "aigc_avatar_setting", true) == 1
                            ? R.string.ds : R.string.dw;
                    List<View> options = ListUtils16.listOf(new View[]{
                            MenuItemFactory.create(context, context.getString(R.string.dr)),
                            MenuItemFactory.create(context, context.getString(secondOptionRes)),
                            MenuItemFactory.create(context, context.getString(R.string.dt))});
                    // The three options are added in order to a container in the inflated layout.
                    // Its close button gets its own listener and an 8 dp rounded background from a
                    // theme color.
                    View inflate = ViewUtils5.inflate(R.layout.efr, ViewUtils5.getLayoutInflater(context), null);
                    ViewGroup optionContainer = (ViewGroup) inflate.findViewById(R.id.ej9);
                    for (View option : options) {
                        optionContainer.addView(option);
                    }
                    SheetCloseButton closeButton = (SheetCloseButton) inflate.findViewById(R.id.em_);
                    ViewUtils5.setClickListener(closeButton, new ACListenerS122S0100000_2(inflate, 7));
                    RoundedBackgroundBuilder backgroundBuilder = new RoundedBackgroundBuilder();
                    backgroundBuilder.cornerRadius = UnitUtils.dp2px(8);
                    backgroundBuilder.colorAttr = R.attr.zd;
                    closeButton.setBackground(backgroundBuilder.build(context));
                    SheetBuilder sheetBuilder = new SheetBuilder(false, 0);
                    sheetBuilder.sheet.contentView = inflate;
                    sheetBuilder.setMode(1);
                    TuxSheet createTermSheet = sheetBuilder.sheet;
                    // The user can cancel the sheet, and a cancel goes to the MultiDismissListener
                    // built for this fragment.
                    createTermSheet.cancelable = true;
                    createTermSheet.cancelListener = multiDismissListener;
                    // Shown under a fixed tag on the fragment's own FragmentManager.
                    createTermSheet.show(fragmentManager, "profile_aigc_term_detail_tag");
                    profileAigcIntroFragment.termSheet = createTermSheet;
                    return;
                }
                return;
            case 2:
                AssemVMLazy lazy2 = ((PGCCommentLegalAssem) this.owner).vmLazy;
                PropertyRef<Object>[] propertyRefs2 = PGCCommentLegalAssem.delegatedProperties;
                CommentInputCallback callback2 = ((com.bytedance.android.livesdk.pgcsubspaceeditor.SubSpaceEditorVM) lazy2.getValue()).listener;
                if (callback2 != null) {
                    callback2.dismissInput();
                }
                // Same steps as kind 0, but for PGCCommentLegalAssem and its own view model type.
                Fragment findFragment2 = FragmentUtils2.findFragment((PGCCommentLegalAssem) this.owner);
                if (findFragment2 == null) {
                    return;
                }
                if (findFragment2 instanceof DialogFragment) {
                    ((DialogFragment) findFragment2).dismissAllowingStateLoss();
                    return;
                }
                return;
            default:
                super.onClick(view);
                return;
        }
    }
}
