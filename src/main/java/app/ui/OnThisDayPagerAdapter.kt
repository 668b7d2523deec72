/*
 * Feeds a pager exactly one page, a celebration preview scene, and returns that same scene for any
 * position asked for.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * ViewPager 适配器：只承载一页纪念日预览。
 */
class OnThisDayPagerAdapter(
    job: SceneHost3,
    model: VideoPublishEditModel,
    index : Int
) : PagerAdapterBase(job) {
    val job: SceneHost3 = job

    val index: Int = index

    val model: VideoPublishEditModel = model

    /**
     * The preview is built from model and index on the first instantiateItem call and then reused
     * for every later call.
     */
    val page: CelebrationPreviewScene by lazy { CelebrationPreviewScene.create(model,index) }
    override fun instantiateItem(position: Int, container: ViewGroup): Any {
        return page
    }
    override fun getCount(): Int {
        return 1
    }
}
