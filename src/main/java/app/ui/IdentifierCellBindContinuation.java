/*
 * Runs as a coroutine body that fills one content section of the identifier page from a parsed
 * ProfileIdentifierCellInfo: a title, then one inflated row per content entry, each with a
 * subtitle and a text. The fragment, the data, the target LinearLayout and a host fragment are
 * captured. create copies all of them into a new instance for a fresh continuation, and invoke
 * runs that copy's invokeSuspend with Unit. fragment drives the attachment check, while
 * hostFragment supplies the context for inflating rows.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierCellInfo;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierCellInfoContent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class IdentifierCellBindContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object data;
    // Container that receives the title and gets one child appended per content entry; it is never
    // cleared here, so binding twice into the same layout adds the rows twice.
    public final LinearLayout layout;
    public final ProfileIdentifierFragment hostFragment;
    public final ProfileIdentifierFragment fragment;

    public IdentifierCellBindContinuation(ProfileIdentifierFragment profileIdentifierFragment, Object obj, Continuation continuation, LinearLayout linearLayout, ProfileIdentifierFragment hostFragment) {
        super(2, continuation);
        this.fragment = profileIdentifierFragment;
        this.data = obj;
        this.layout = linearLayout;
        this.hostFragment = hostFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IdentifierCellBindContinuation(this.fragment, this.data, continuation, this.layout, this.hostFragment);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ProfileIdentifierFragment profileIdentifierFragment = this.fragment;
        // Skips all binding once the fragment is detached or its view is gone, so no rows are
        // inflated for a page that no longer shows.
        if (!profileIdentifierFragment.isAdded() || profileIdentifierFragment.getView() == null) {
            int value = LogConfig.blackDenseRegionValue;
            Logger.info("ProfileIdentifierPage", "Fragment not attached, skip onResult");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2");
            return unit;
        }
        ProfileIdentifierCellInfo profileIdentifierCellInfo = (ProfileIdentifierCellInfo) this.data;
        LinearLayout linearLayout = this.layout;
        TextView textView = (TextView) linearLayout.findViewById(com.ss.android.ugc.tiktok.lite.R.id.rcq);
        if (textView != null) {
            textView.setText(profileIdentifierCellInfo.getTitle());
        }
        List<ProfileIdentifierCellInfoContent> content = profileIdentifierCellInfo.getContent();
        // A null content list adds no rows, and an empty one adds none either.
        if (content != null) {
            Iterator it = content.iterator();
            while (it.hasNext()) {
                ProfileIdentifierCellInfoContent profileIdentifierCellInfoContent = (ProfileIdentifierCellInfoContent) it.next();
                // Rows are inflated with the layout as parent so they get its layout params, but
                // with attach set to false and then added explicitly, which appends them in list
                // order after any existing children.
                View inflate = ViewUtils.inflate(ViewUtils.from(this.hostFragment.getContext()), com.ss.android.ugc.tiktok.lite.R.layout.ejb, linearLayout, false);
                linearLayout.addView(inflate);
                TextView subtitleView = (TextView) inflate.findViewById(com.ss.android.ugc.tiktok.lite.R.id.rco);
                // Each text view is looked up inside the new row; a row that lacks it simply keeps
                // its inflated text.
                if (subtitleView != null) {
                    subtitleView.setText(profileIdentifierCellInfoContent.getSubtitle());
                }
                TextView contentTextView = (TextView) inflate.findViewById(com.ss.android.ugc.tiktok.lite.R.id.rcp);
                if (contentTextView != null) {
                    contentTextView.setText(profileIdentifierCellInfoContent.getText());
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$2");
        return unit;
    }
}
