/*
 * Runs a component's destroy work as a one-shot suspend lambda: create makes a fresh copy bound to
 * the same EditPreviewComponent2, invoke builds that copy and runs invokeSuspend at once, and
 * invokeSuspend tears down the editor video inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponent$runOnDestroy$1$1", f = "EditPreviewComponent.kt", l = {}, m = "invokeSuspend")
public final class EditPreviewDestroyCoroutine extends _0mlP implements Function2 {
    public final EditPreviewComponent2 component;

    public EditPreviewDestroyCoroutine(EditPreviewComponent2 component2, _03KS continuation) {
        super(2, continuation);
        this.component = component2;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Each call yields a new instance, so copies share nothing but the component reference.
        return (_03KS<Unit>) (_03KS) new EditPreviewDestroyCoroutine(component, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditPreviewComponent@3d91.runOnDestroy$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        EditPreviewComponent2 component2 = this.component;
        EditorState3 editorVideo = component2.getEditorVideo();
        // A component with no editor video skips destroy but still gets noopConfig and still
        // closes the trace section.
        if (editorVideo != null) {
            editorVideo.destroy();
        }
        component.noopConfig();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditPreviewComponent@3d91.runOnDestroy$1$1");
        return unit;
    }
}
