/*
 * Inflates the mode change layout and, once the activity exists, looks up the cover image and
 * target view. It then binds the change mode event and the animate hide event from state to their
 * handlers.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS583S0100000_21

class ChangeCameraModeFragment : BaseFragment2<ChangeCameraModeState, ChangeCameraModeActions>() {

    lateinit var coverView: ImageView

    lateinit var targetView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return ViewUtils5.inflate(inflater, R.layout.erp, container, false) as ViewGroup
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both lateinit views are assigned before bindState, so a handler run during binding never
        // reads an uninitialized field.
        this.coverView = requireViewById(R.id.v4g) as ImageView
        this.targetView = requireViewById(R.id.wpv)
        BaseFragment2.bindState(this, provideFragmentBinder(), ChangeModeEventProperty.INSTANCE, AwS583S0100000_21(this, 97))
        BaseFragment2.bindState(this, provideFragmentBinder(), AnimateHideEventProperty.INSTANCE, AwS583S0100000_21(this, 98))
    }
}
