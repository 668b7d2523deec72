/*
 * Given a function, runs a task built from the icons assem, that function, the story toolbar assem
 * and the view through AssemUtils.runWithAssem on the icons assem.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFBizIconsAssem
import com.ss.android.ugc.aweme.story.homepage.StoryHomepageService
import kotlin.jvm.internal.AwS94S0400000_2

class MainIconsAssemAction(
    private val assem: MFBizIconsAssem,
    private val view: View
) : Function1<Function1<*, *>, Unit> {

    override fun invoke(function: Function1<*, *>) {
        val storyHomepageService: StoryHomepageService? = StoryServiceDelegate.getStoryHomepageService()
        // Does nothing when the story service or its toolbar assem is null.
        storyHomepageService?.getToolBarAssem()?.let { toolBarAssem ->
            AssemUtils.runWithAssem(assem, AwS94S0400000_2(assem, function, toolBarAssem, view, 0))
        }
    }
}
