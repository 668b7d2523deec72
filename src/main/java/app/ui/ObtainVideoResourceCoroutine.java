/*
 * Coroutine body that delivers an alpha video item to a callback as a DataSource. With no item,
 * the callback gets null. Otherwise the item is cached in the view model's itemCache under the
 * file's absolute path, converted through the mapper and passed on. create copies all five
 * captured values onto a new continuation, and invoke runs that fresh instance straight away.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel;
import com.ss.android.ugc.aweme.im.lightinteract.api.model.AlphaVideoFileModel;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: InteractionCardViewModel.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel$obtainVideoResource$1$1", f = "InteractionCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObtainVideoResourceCoroutine extends _0mlP implements Function2 {
    public final Function1<DataSource, Unit> $callback;
    public final File $file;
    // Turns an item into the DataSource handed to the callback; it is called only when the item is
    // non-null.
    public final Function1<AlphaVideoFileModel.Item, DataSource> $mapper;
    public final AlphaVideoFileModel.Item $res;
    public final InteractionCardViewModel $viewModel;

    public ObtainVideoResourceCoroutine(AlphaVideoFileModel.Item item, Function1<? super DataSource, Unit> function1, InteractionCardViewModel interactionCardViewModel, File file, Function1<? super AlphaVideoFileModel.Item, ? extends DataSource> function12, _03KS<? super ObtainVideoResourceCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$res = item;
        this.$callback = (Function1<DataSource, Unit>) function1;
        this.$viewModel = interactionCardViewModel;
        this.$file = file;
        this.$mapper = (Function1<AlphaVideoFileModel.Item, DataSource>) function12;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ObtainVideoResourceCoroutine(this.$res, this.$callback, this.$viewModel, this.$file, this.$mapper, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ObtainVideoResourceCoroutine) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("InteractionCardViewModel@87d.obtainVideoResource$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        AlphaVideoFileModel.Item item = this.$res;
        // A null item skips both the cache write and the mapper, so nothing is stored for this
        // file.
        if (item == null) {
            this.$callback.invoke(null);
        } else {
            // The cache write comes before the callback, so code the callback runs can already
            // find the item. The key is the absolute path string, so a relative File and its
            // absolute form share one key.
            this.$viewModel.itemCache.put(this.$file.getAbsolutePath(), item);
            this.$callback.invoke(this.$mapper.invoke(item));
        }
        Unit instance = Unit.INSTANCE;
        TraceSection.end("InteractionCardViewModel@87d.obtainVideoResource$1$1");
        return instance;
    }
}
