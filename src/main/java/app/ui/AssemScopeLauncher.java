/*
 * Starts the chatroom block setup coroutine in the lifecycle scope of the given UI component, so
 * the work is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.UIAssem;

public final class AssemScopeLauncher {
   public static final void launch(UIAssem assem, ViewGroup container, ChatroomBlockState state) {
      CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(assem), null, null, new ChatroomBlockSetupCoroutine(assem, container, state, null), 3);
   }
}
