/*
 * Handles a ComplianceCheckEvent in the shape of a suspend function. When the compliance business
 * service is available, it builds that service's observer from the event's context, scene and from
 * fields. The observer also gets a MediaPickerBackHandler over the view model. It is then attached
 * to the owner's lifecycle, so the lifecycle drives it from then on.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation

/**
 * Adds the compliance service's observer to the owner's lifecycle.
 */
class MediaPickerComplianceAction(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val viewModel: SocialMediaPickerViewModel
) : Function2<ComplianceCheckEvent, Continuation<Unit>, Any?> {

    override fun invoke(params: ComplianceCheckEvent, completion: Continuation<Unit>): Any? {
        // Without a registered service, the event is ignored and Unit is returned.
        val service = pluggableSpi(IComplianceBusinessService::class.java)
            ?: return Unit
        owner.lifecycle.addObserver(
            service.createFbvObserver(
                context,
                R.string.iej,
                params.activityContext,
                params.scene,
                params.from,
                MediaPickerBackHandler(viewModel)
            )
        )
        // Returns Unit directly, so the call completes without suspending.
        return Unit
    }
}
