/*
 * ViewModel factory for the playbook editor. For a class that BasePlaybookEditorViewModel can be
 * assigned to, it builds either the PGC or the UGC editor view model, chosen by a feature flag. It
 * passes along the data channel, the service and the weak context reference, and rejects any other
 * class. The overloads that take CreationExtras hand the request to shared default helpers.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.ugc.UGCPlaybookEditorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public final class PlaybookEditorViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;
    public final BasePlaybookService<?> service;
    /**
     * The Context is held through a WeakReference, so the factory and the view models it builds do
     * not keep it alive.
     */
    public final WeakReference<Context> contextRef;

    public PlaybookEditorViewModelFactory(DataChannel dataChannel, BasePlaybookService<?> service, WeakReference<Context> contextRef) {
        this.channel = dataChannel;
        this.service = service;
        this.contextRef = contextRef;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The check passes when cls is BasePlaybookEditorViewModel or one of its supertypes, such
        // as ViewModel; any other requested class reaches the exception.
        if (cls.isAssignableFrom(BasePlaybookEditorViewModel.class)) {
            // The flag is read on every create call, so the chosen editor follows its value at the
            // moment of creation.
            return FeatureFlags78.isPgc ? (T) new PGCPlaybookEditorViewModel(this.channel, this.service, this.contextRef) : (T) new UGCPlaybookEditorViewModel(this.channel, this.service, this.contextRef);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(KClass kClass, CreationExtras extras) {
        return ViewModelFactoryDefaults.createFromKClass(this, kClass, extras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, extras);
    }
}
