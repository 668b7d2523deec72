/*
 * Swaps a comment's displayed text with a short fade: onTextReady fades the view out, FadeListener
 * receives the item and the new text, and the view then fades back in. Only one animation set is
 * tracked, in animatorSet, and each new call cancels the previous set first. resolveLifecycleOwner
 * separately finds a lifecycle owner for the view from the fragment, a host fragment or the
 * activity.
 */
package app.ui

import Y.AnimatorCleanupListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.getLifecycleOwnerOrThrow
import com.ss.android.ugc.aweme.service.IPostModeService

class CommentFadeAnimator(
	val context: Context,
	val commentView: ExpandableCommentTextView,
	fragment: Fragment?,
	val aweme: Aweme?,
	val sourceId: String?,
	val sourceTag: String?
) : CommentTextCallback<Comment> {
	
	var animatorSet: AnimatorSet? = null
	val lifecycleOwner: LifecycleOwner? = fragment
	
	/**
	 * Tries these sources in order: the fragment given at construction, the host fragment from
	 * IDetailFeedSafService when an activity is found, the view's own owner when
	 * IPostModeService.getMatchVersion() is true (which throws if the view has none), and finally
	 * the activity itself, which may be null.
	 */
	fun resolveLifecycleOwner(): LifecycleOwner? {
		lifecycleOwner?.let { return it }
		
		val activity = ViewModelFactory7.getActivity(context)
		if (activity != null) {
			val detailService = pluggableSpi(IDetailFeedSafService::class.java)
			val safFragment = detailService?.getHostFragment(commentView)
			if (safFragment != null) return safFragment
		}
		
		val postModeService = pluggableSpi(IPostModeService::class.java)
		if (postModeService?.getMatchVersion() == true) {
			return commentView.getLifecycleOwnerOrThrow()
		}
		
		return activity as LifecycleOwner?
	}
	
	override fun onTextReady(item: Comment, spannable: CharSequence?) {
		val spannedText = spannable?.toString()
		// The fade-out starts from the current alpha, so an interrupted fade continues from where
		// it stopped. Each half lasts 100 ms, 200 ms in total.
		val fadeOut = ObjectAnimator.ofFloat(commentView, "alpha", 0.0f)
			.setDuration(100L)
		fadeOut.interpolator = FadeInterpolator()
		
		val fadeIn = ObjectAnimator.ofFloat(commentView, "alpha", 0.0f, 1.0f)
			.setDuration(100L)
		fadeIn.interpolator = FadeInterpolator()
		
		fadeOut.addListener(FadeListener(this, item, spannedText))
		
		// Cancelling the old set before replacing it keeps two sequences from animating alpha at
		// the same time.
		animatorSet?.let {
			it.cancel()
			animatorSet = null
		}
		
		val animSet = AnimatorSet()
		animSet.addListener(AnimatorCleanupListener(this, 8))
		animSet.playSequentially(fadeOut, fadeIn)
		animatorSet = animSet
		animSet.start()
	}
}
