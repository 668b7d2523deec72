/*
 * Rotates three fixed slots kept in a LinkedList, with the least recently launched at the head and
 * the newest at the tail. launchNewTask moves or reuses a slot to the tail, gives its tag a
 * sequence number, opens the slot's route, and then closes the head slot's task and Activity. The
 * maps are keyed by clientKey and hold the SaaS task tag, the open Activities and the sequence
 * number. addActivity and removeActivity file Activities under the tail slot's tag, so they depend
 * on the tail being the page being opened.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 小程序任务栈管理，固定 3 个槽位，每个槽位对应一个页面配置及其 Activity
 * 启动小程序时，先在栈中按 clientKey 寻找，找到则移到栈尾；没找到则取栈头的槽位复用并移到栈尾，
 * 之后关闭栈头槽位对应的任务及 Activity
 */
object MinisTaskStack {
    @JvmField
    var currentFragment: MinisFragment? = null  // 当前展示的小程序页
    @JvmField
    val taskStack = LinkedList<MinisPageConfig.ActivityHolder5>(
        mutableListOf(
            MinisPageConfig.ActivityHolder5(MinisPageConfig.TAG_0),
            MinisPageConfig.ActivityHolder5(MinisPageConfig.TAG_1),
            MinisPageConfig.ActivityHolder5(MinisPageConfig.TAG_2)
        )
    )

    @JvmField
    val tagByClientKey = HashMap<String, String>()
    @JvmField
    val activitiesByClientKey = HashMap<String, List<Activity>>()
    @JvmField
    var nextSequence = 1
    @JvmField
    val sequenceByClientKey = HashMap<String, Int>()

    /**
     * The parameter holds a clientKey. It first completes and exits the mapped SaaS task, if any,
     * then finishes every recorded Activity and drops the list. An empty key does nothing.
     */
    fun finishTask(tag: String){
        if (tag.isNotEmpty()) {
            val slotTag = tagByClientKey[tag]
            if (!slotTag.isNullOrEmpty()) {
                val runtime = (pluggableSpi(ICommerceSaasService::class.java) as ICommerceSaasService?)?.getTask(slotTag)
                runtime?.let {
                    it.taskCompleted(false, null, null)
                    it.exit(false)
                }
            }
        }
        if (tag.isNotEmpty()) {
            val activities =  activitiesByClientKey[tag]
            activities?.let {
                for (activity in it) {
                    activity.finish()
                }
                activitiesByClientKey.remove(tag)
            }
        }
    }

    /**
     * Each tag goes through the same complete-then-exit pair as finishTask. If the service is
     * absent, nothing happens.
     */
    fun exitSaasItems(saasItems: List<String>?) {
        if (saasItems.isNullOrEmpty()) {
            return
        }
        val factory: ICommerceSaasService? = (pluggableSpi(ICommerceSaasService::class.java) as ICommerceSaasService?)
        for (tag in saasItems) {
            val runtime = factory?.getTask(tag)
            runtime?.let {
                it.taskCompleted(false, null, null)
                it.exit(false)
            }
        }
    }

    /**
     * Empty or unknown keys default to 1.
     */
    fun getSequence(tag: String): Int {
        if (tag.isEmpty()) {
            return 1
        }
        return sequenceByClientKey[tag] ?: 1
    }

    /**
     * @param context
     * @param data 小程序此次进入的 schema 等数据
     * 启动新的小程序，先会根据 clientKey 判断是否在当前栈中，如果在，则将对象移到栈尾，
     * 否则复用栈头的对象并移到栈尾，最后关闭栈头对象对应的小程序及 Activity
     */
    fun launchNewTask(
        context: Context,
        data: SchemaParserData,
        vb: MinisLoadPerfModel,
        resp: MinisMetaResp
    ) {
        // 1. 尝试在的 task 中找到匹配的 clientKey
        var taskHolder: MinisPageConfig.ActivityHolder5? = null

        // A slot is matched when its tag equals the clientKey. It is removed here so it can be
        // re-added at the tail.
        val iterator = taskStack.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.tag == data.clientKey) {
                iterator.remove()  // 找到后立刻移除
                taskHolder = task
                break
            }
        }
        // 2. 没找到匹配的 clientKey
        if (taskHolder == null) {
            // 2.1 当前展示的页面属于该 clientKey 时，先关闭
            if (currentFragment != null && currentFragment!!.clientKey == data.clientKey) {
                finishTask(data.clientKey ?: "")
                currentFragment?.exitPage(FragmentState4.BACKGROUND, true);
            }
            // 2.2 取出栈头的对象复用
            taskHolder = taskStack.poll()!!
            taskHolder.tag = data.clientKey ?: ""
        } else {
            // 3. 找到后先关闭该 clientKey 对应的任务
            finishTask(data.clientKey ?: "")
        }
        // 4. 移动到列表最后
        taskStack.add(taskHolder)
        // Example: with nextSequence 4, the tag gets 4 and the counter becomes 5.
        sequenceByClientKey[taskHolder.tag] = nextSequence
        nextSequence += 1

        // 5. 栈中第二个位置的 Activity 仍存在时，关闭当前展示的小程序页
        val secondActivity: Activity?= taskStack[1].activity?.get()
        if (secondActivity != null) {
            finishTask(currentFragment?.clientKey ?: "")
            currentFragment?.exitPage(FragmentState4.BACKGROUND, true);
        }
        
        // 6. 页面地址不为空时，打开新的 Activity
        val url = taskHolder.config?.getUrl() ?: ""
        if (url.isNotEmpty()) {
            val buildRoute = SmartRouter.buildRoute(context, url)
            buildRoute.withParam("intent_key_minis_schema_data", data)
            buildRoute.withParam("intent_key_minis_load_perf_data", vb)
            buildRoute.withParam("intent_key_minis_meta_data_from_token_link", resp)
            buildRoute.addFlags(131072) // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            buildRoute.withAnimation(0, R.anim.jh)
            buildRoute.open()
        }

        // 7. 关闭栈头对象对应的小程序及 Activity
        val iterator1 = taskStack.iterator()

        // The head is the least recently launched slot. Its task and Activity are closed and its
        // tag cleared so that it is free for the next reuse. With three slots, it is never the
        // tail just launched.
        val taskFinishHolder: MinisPageConfig.ActivityHolder5 = iterator1.next()

        // 7.1 关闭对应的任务
        finishTask(taskFinishHolder.tag ?: "")

        // 7.2 Activity 引用可能为空
        val reference = taskFinishHolder.activity
        val activity = reference?.get()
        activity?.finish()
        taskFinishHolder.activity?.clear()
        taskFinishHolder.tag = ""
    }

    /**
     * A non-null fragment stores the current counter under tag and resets the counter to 2. For
     * example, with the counter at 5 and tag "k", "k" gets 5 and the counter becomes 2. A null
     * fragment resets the counter to 1 only when the tail slot's tag is empty.
     */
    fun setCurrentFragment(fragment: MinisFragment?, tag: String) {
        this.currentFragment = fragment
        if (fragment != null) {
            if (StringParser.isNotEmpty(tag)) {
                sequenceByClientKey[tag] = nextSequence
            }
            nextSequence = 2
        } else {
            val activeTag = taskStack.last.tag
            if (activeTag.isNullOrEmpty()) {
                nextSequence = 1
            }
        }
    }

    fun addActivity(activity: Activity) {
        val tag: String = taskStack.peekLast().tag
        val existing = activitiesByClientKey[tag]
        if (existing == null) {
            activitiesByClientKey[tag] = listOf(activity)
        } else {
            activitiesByClientKey[tag] = existing + activity
        }
    }

    fun removeActivity(activity: Activity) {
        val tag: String = taskStack.peekLast().tag
        val existing = activitiesByClientKey[tag] ?: return
        // List minus removes only the first occurrence of the Activity.
        activitiesByClientKey[tag] = existing - activity
    }
    // 将 Activity 绑定到对应页面配置的槽位
    fun bindActivity(
        config: MinisPageConfig?,
        activity: Activity?
    ) {
        // Slots are matched by reference identity, so a null config matches a slot whose config is
        // null. The WeakReference keeps the slot from holding the Activity alive.
        val iterator = taskStack.iterator()

        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.config === config) {
                task.activity = WeakReference<Activity?>(activity)
                break
            }
        }
    }
}
