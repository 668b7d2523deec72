/*
 * Observes boolean LiveData values in two modes picked by kind. In kind 0, a true value for the
 * account whose id equals categoryKey launches StoryPreloadCoroutine over the host's string list
 * on a background scope. In kind 1, it writes an overall ready state into the host's
 * ReadyStatusViewModel. That state is 0 when the value is true or when any not-ready flag holds
 * TRUE, and 1 otherwise.
 */
package Y

import X.AccountService
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.ReadyStatusViewModel
import X.ServiceLocator31
import X.StoryPreloadCoroutine
import X.StringBuilderUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class UserReadyObserver(
    var categoryKey: String?,
    var host: Any?,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val loaded = value as Boolean
                // This is Kotlin string equality, so a null categoryKey matches only a null
                // current user id.
                if (loaded && categoryKey == (ServiceLocator31.getService() as AccountService).curUserId) {
                    CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.createScope(CoroutineDispatchers.background),
                        null,
                        null,
                        StoryPreloadCoroutine(host as List<String>, null),
                        3,
                    )
                }
            }

            1 -> {
                val ready = value as Boolean
                val viewModel = host as ReadyStatusViewModel
                val name = categoryKey
                // A true value sets the state to 0 at once, without scanning the flags.
                if (ready) {
                    StringBuilderUtils
                        .toStringAndRelease(
                            StringBuilderUtils.newBuilder()
                                .append(name)
                                .append(" is not ready"),
                        )
                    (viewModel.readyState.value as MutableLiveData<Int>).value = 0
                    return
                }

                // Any flag still set to TRUE keeps the overall state at 0.
                val iterator = (viewModel.notReadyFlags.value as List<*>).iterator()
                while (true) {
                    if (!iterator.hasNext()) break
                    val liveData = iterator.next() as LiveData<*>
                    // False or null flags are skipped. With [false, null, true] the state becomes
                    // 0; with [false, null] or an empty list it falls through and becomes 1.
                    if (liveData.value != java.lang.Boolean.TRUE) continue
                    val item = liveData
                    if (item != null) {
                        StringBuilderUtils
                            .toStringAndRelease(
                                StringBuilderUtils.newBuilder()
                                    .append(item)
                                    .append(" is not ready in all status"),
                            )
                        (viewModel.readyState.value as MutableLiveData<Int>).value = 0
                        return
                    }
                    break
                }
                (viewModel.readyState.value as MutableLiveData<Int>).value = 1
            }
        }
    }
}
