/*
 * Restores the invited-member panel of a multi-co-host invitation fragment when one of three
 * height animations is cancelled or ends, with kind 0, 1 and 2 selecting the with-header,
 * without-header and two-to-one variants. Cancel handlers set the recycler view to finalHeight,
 * since a cancelled animator stops at its current value; end handlers instead remove this listener
 * from the animator. Both then rewrite the avatar text from the inviter name: a plural string with
 * a count of one when inviteType is 1, otherwise a formatted string. The two-to-one variant writes
 * text only when inviteType is 1.
 */
package anim;

import app.ui.CoHostRecyclerView;
import app.ui.DisplayUtils3;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.ScalableTextView2;
import app.ui.StringBuilderUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class MultiCoHostAnimatorListener
    extends AnimatorListenerAdapter
{
    // Selects which cancel and end callbacks this listener runs.
    public final int kind;
    /**
     * Height the recycler view is set to on cancel; it is cast to int on use, so 120.7 becomes
     * 120.
     */
    public float finalHeight;
    /**
     * Fragment whose recycler view and avatar text are updated; held as Object and cast back in
     * each helper.
     */
    public Object fragment;

    public MultiCoHostAnimatorListener(float f, MultiCoHostBeInvitedFragment multicohostbeinvitedfragment, int i)
    {
        kind = i;
        // Every branch stores the same two values, so kind only changes which callbacks run later.
        switch (i)
        {
        default:
            finalHeight = f;
            fragment = multicohostbeinvitedfragment;
            return;

        case 0:
        case 2:
            fragment = multicohostbeinvitedfragment;
            finalHeight = f;
            break;
        }
    }

    public static final void cancelTwoToOne(MultiCoHostAnimatorListener listener, Animator it)
    {
        // Runs the adapter's own cancel first, through a private bridge, because a static helper
        // cannot call super.
        listener.callSuperOnAnimationCancel(it);
        Logger26.logDebug("MultiCoHostBeInvitedFragment", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("animate2To1Member").append(", animation Cancel")));
        CoHostRecyclerView recyclerView = ((MultiCoHostBeInvitedFragment) listener.fragment).getRecyclerView();
        // Sets the list to its final height directly, since the cancelled animation will not reach
        // it.
        LiveUtilsKt.setHeight((int) listener.finalHeight, recyclerView);
        MultiCoHostBeInvitedFragment multicohostbeinvitedfragment = (MultiCoHostBeInvitedFragment) listener.fragment;
        // Unlike the other two variants, nothing is written when inviteType is not 1.
        if (multicohostbeinvitedfragment.inviteType == 1)
        {
            ScalableTextView2 textView = multicohostbeinvitedfragment.getAvatarTextView();
            MultiCoHostBeInvitedFragment current = (MultiCoHostBeInvitedFragment) listener.fragment;
            // Quantity 1 selects the singular plural form, and the same 1 fills the count argument
            // after the inviter name; toAsciiDigits is then applied to the result.
            textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources()
                    .getQuantityString(R.plurals.tl, 1, current.inviterName, Integer.valueOf(1))));
        }
    }

    public static final void cancelWithHeader(MultiCoHostAnimatorListener listener, Animator it)
    {
        listener.callSuperOnAnimationCancel(it);
        Logger26.logDebug("MultiCoHostBeInvitedFragment", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("animate0To1MemberWithHeader").append(", animation Cancel")));
        CoHostRecyclerView recyclerView = ((MultiCoHostBeInvitedFragment) listener.fragment).getRecyclerView();
        LiveUtilsKt.setHeight((int) listener.finalHeight, recyclerView);
        MultiCoHostBeInvitedFragment multicohostbeinvitedfragment = (MultiCoHostBeInvitedFragment) listener.fragment;
        if (multicohostbeinvitedfragment.inviteType == 1)
        {
            ScalableTextView2 textView = multicohostbeinvitedfragment.getAvatarTextView();
            MultiCoHostBeInvitedFragment current = (MultiCoHostBeInvitedFragment) listener.fragment;
            textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources()
                    .getQuantityString(R.plurals.tl, 1, current.inviterName, Integer.valueOf(1))));
        } else
        {
            // Any inviteType other than 1 shows the formatted string filled with the inviter name
            // instead of the plural.
            multicohostbeinvitedfragment.getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk,
                    ((MultiCoHostBeInvitedFragment) listener.fragment).inviterName));
        }
    }

    public static final void cancelWithoutHeader(MultiCoHostAnimatorListener listener, Animator it)
    {
        // This variant logs finalHeight and logs before calling the adapter's cancel, the reverse
        // of the other two cancel handlers.
        Logger26.logDebug("MultiCoHostBeInvitedFragment", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("animate0To1MemberWithoutHeader").append(", animation Cancel, finalHeight = ").append(listener.finalHeight)));
        listener.callSuperOnAnimationCancel(it);
        CoHostRecyclerView recyclerView = ((MultiCoHostBeInvitedFragment) listener.fragment).getRecyclerView();
        LiveUtilsKt.setHeight((int) listener.finalHeight, recyclerView);
        MultiCoHostBeInvitedFragment multicohostbeinvitedfragment = (MultiCoHostBeInvitedFragment) listener.fragment;
        if (multicohostbeinvitedfragment.inviteType == 1)
        {
            ScalableTextView2 textView = multicohostbeinvitedfragment.getAvatarTextView();
            MultiCoHostBeInvitedFragment current = (MultiCoHostBeInvitedFragment) listener.fragment;
            textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources()
                    .getQuantityString(R.plurals.tl, 1, current.inviterName, Integer.valueOf(1))));
        } else
        {
            multicohostbeinvitedfragment.getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk,
                    ((MultiCoHostBeInvitedFragment) listener.fragment).inviterName));
        }
    }

    public static final void endTwoToOne(MultiCoHostAnimatorListener listener, Animator it)
    {
        listener.callSuperOnAnimationEnd(it);
        // Removes this listener through the animator's listener list so a later run of the same
        // animator does not repeat these end steps.
        it.getListeners().remove(listener);
        MultiCoHostBeInvitedFragment multicohostbeinvitedfragment = (MultiCoHostBeInvitedFragment) listener.fragment;
        if (multicohostbeinvitedfragment.inviteType == 1)
        {
            ScalableTextView2 textView = multicohostbeinvitedfragment.getAvatarTextView();
            MultiCoHostBeInvitedFragment current = (MultiCoHostBeInvitedFragment) listener.fragment;
            textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources()
                    .getQuantityString(R.plurals.tl, 1, current.inviterName, Integer.valueOf(1))));
        }
    }

    public static final void endWithHeader(MultiCoHostAnimatorListener listener, Animator it)
    {
        listener.callSuperOnAnimationEnd(it);
        // Same removal as in the two-to-one end handler.
        it.getListeners().remove(listener);
        MultiCoHostBeInvitedFragment multicohostbeinvitedfragment = (MultiCoHostBeInvitedFragment) listener.fragment;
        if (multicohostbeinvitedfragment.inviteType == 1)
        {
            ScalableTextView2 textView = multicohostbeinvitedfragment.getAvatarTextView();
            MultiCoHostBeInvitedFragment current = (MultiCoHostBeInvitedFragment) listener.fragment;
            textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources()
                    .getQuantityString(R.plurals.tl, 1, current.inviterName, Integer.valueOf(1))));
        } else
        {
            multicohostbeinvitedfragment.getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk,
                    ((MultiCoHostBeInvitedFragment) listener.fragment).inviterName));
        }
    }

    public static final void endWithoutHeader(MultiCoHostAnimatorListener listener, Animator it)
    {
        listener.callSuperOnAnimationEnd(it);
        // Same removal as in the two-to-one end handler.
        it.getListeners().remove(listener);
        MultiCoHostBeInvitedFragment multicohostbeinvitedfragment = (MultiCoHostBeInvitedFragment) listener.fragment;
        if (multicohostbeinvitedfragment.inviteType == 1)
        {
            ScalableTextView2 textView = multicohostbeinvitedfragment.getAvatarTextView();
            MultiCoHostBeInvitedFragment current = (MultiCoHostBeInvitedFragment) listener.fragment;
            textView.setText(MultiCoHostBeInvitedFragment.toAsciiDigits(textView.getContext().getResources()
                    .getQuantityString(R.plurals.tl, 1, current.inviterName, Integer.valueOf(1))));
        } else
        {
            multicohostbeinvitedfragment.getAvatarTextView().setText(DisplayUtils3.getStringFormatted(R.string.urk,
                    ((MultiCoHostBeInvitedFragment) listener.fragment).inviterName));
        }
    }

    @Override
    public final void onAnimationCancel(final Animator it)
    {
        // Kinds outside 0 to 2 fall back to the adapter's empty default.
        switch (kind)
        {
        case 0:
            cancelWithHeader(MultiCoHostAnimatorListener.this, it);
            return;

        case 1:
            cancelWithoutHeader(MultiCoHostAnimatorListener.this, it);
            return;

        case 2:
            cancelTwoToOne(MultiCoHostAnimatorListener.this, it);
            return;

        default:
            super.onAnimationCancel(it);
            return;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator it)
    {
        // Kinds outside 0 to 2 fall back to the adapter's empty default.
        switch (kind)
        {
        case 0:
            endWithHeader(MultiCoHostAnimatorListener.this, it);
            return;

        case 1:
            endWithoutHeader(MultiCoHostAnimatorListener.this, it);
            return;

        case 2:
            endTwoToOne(MultiCoHostAnimatorListener.this, it);
            return;

        default:
            super.onAnimationEnd(it);
            return;
        }
    }

    /**
     * Bridges to the adapter's onAnimationCancel for the static helpers, which cannot call super
     * themselves.
     */
    private void callSuperOnAnimationCancel(Animator animator)
    {
        super.onAnimationCancel(animator);
    }

    /**
     * Bridges to the adapter's onAnimationEnd for the static end helpers.
     */
    private void callSuperOnAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
    }

}
