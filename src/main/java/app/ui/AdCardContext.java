/*
 * Gives ad card code the ad mask assem, container view, data center and hosting fragment, along
 * with the Aweme from HasAweme.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.api.component.mask.AdMaskAssem;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

public interface AdCardContext extends HasAweme {

    AdMaskAssem getAdMaskAssem();

    View getContainerView();

    DataCenter getDataCenter();

    Fragment getFragment();

}
