package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment
import kotlin.jvm.internal.AFwS219S0000000_2

class PgcTopicClickListener(val fragment: SubSpacePostCategoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SubSpaceTrackerB.logClick("topic", fragment.pageTag)
        fragment.hostFragmentManager?.let { fm ->
            val data = fragment.topicData
            if (data != null) {
                val topicFragment = SubOnlySpacePostTopicFragment()
                topicFragment.pageTag = fragment.pageTag
                topicFragment.topicData = data
                topicFragment.show(fm, "SubOnlySpacePostTopicFragment")
                fragment.dismissAllowingStateLoss()
            } else {
                // Topics not loaded yet: fetch them before opening the topic page
                LazyServiceHolder2.getService().getSpaceTopics()?.let { apiObservable ->
                    ApiRequestMonitor.monitor(apiObservable, RequestType4.GENERAL, "SubSpacePostCategoryFragment",
                        "sub/space/topics", MapBuilders.emptyMap(), AFwS219S0000000_2.`get$arr$`(19))?.let { tracked ->
                        tracked.subscribeOn(IoScheduler2.get())
                            .compose(RequestTransformer<Any>()).observeOn(IoScheduler6.get()).bindTo(LifecycleBinder5.bindFragment(fragment))?.let { lastObservable ->
                                lastObservable.subscribe(PgcTopicResultConsumer(fragment, fm), PgcTopicErrorConsumer(fragment))
                            }
                    }
                }
            }
        }
    }
}
