package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileViewModel
import kotlin.jvm.internal.AFwS236S0000000_12

object ProfileViewModelProvider {

    fun obtainViewModel(fragment: Fragment): ProfileViewModel {
        val f = ViewModelFactory8(9)
        val b = ViewModelProviders.of(fragment, f)
        val profileViewModel = b.get(ProfileViewModel::class.java.name, ProfileViewModel::class.java)
        profileViewModel.fG2(AFwS236S0000000_12.`get$arr$`(391))
        return profileViewModel
    }
}
