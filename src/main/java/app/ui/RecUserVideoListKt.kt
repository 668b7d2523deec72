/*
 * Builds per-user keys and obtains a RecUserVideoListSharedVM tied to a lifecycle owner. The VM is
 * backed by an AwemeUserVideoListRepository for that user's secUid and scene.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM

/** 生成 `"${key}_${RecUserVideoListSharedVM 类名}"` 形式的 ViewModel key。 */
fun buildVmKey(key: String): String =
    StringBuilder().apply {
        // For example, key "123" gives "123_RecUserVideoListSharedVM".
        append(key)
        append('_')
        append(RecUserVideoListSharedVM::class.simpleName)
    }.toString()

/** 按 user 获取共享的 RecUserVideoListSharedVM，key 由 `user.uid` 生成。 */
fun provideRecUserVideoListVM(
    owner: LifecycleOwner,
    user: User,
    scene: CardScene,
): RecUserVideoListSharedVM =
    ViewModelDelegate(
        RecUserVideoListSharedVM::class,
        { buildVmKey(user.uid) },
        ViewModelFactory4(),
        ViewModelScopeFactory.createLifecycleScopeUncached(owner),
        { RecUserVideoListSharedVM(AwemeUserVideoListRepository(scene, user.secUid)) },
        { this },
        null,
        null,
        null,
    ).value
