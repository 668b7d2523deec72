/*
 * A Scene that inflates its layout, looks up one text view in it, and hands back the dependency
 * container it was built with through getDiContainer. A main-looper handler is created once the
 * activity is created. All of that handler's pending callbacks and messages are removed when the
 * view is destroyed, so posted work does not outlive the view.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LikeScene extends Scene implements DiContainerOwner {

    public final DiContainer diContainer;
    public TuxTextView textView;
    public BPEAHandler handler;

    public LikeScene(DiContainer diContainer) {
        this.diContainer = diContainer;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new BPEAHandler(Looper.getMainLooper());
    } 
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils5.inflateView(inflater, R.layout.lg, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Handler mainHandler = handler;
        if (mainHandler != null) {
            // A null token matches every pending callback and message, so this clears the whole
            // queue of this handler.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView = view.findViewById(R.id.zde);
    }
}
