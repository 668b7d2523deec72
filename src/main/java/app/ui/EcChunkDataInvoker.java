package app.ui;

import com.ss.android.ugc.aweme.ecommerce.chunk.IEcChunkService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EcChunkDataInvoker extends FunctionReferenceBase implements Function2 {
    public EcChunkDataInvoker(IEcChunkService service) {
        super(2, service, IEcChunkService.class, "onChunkRawData", "onChunkRawData([BLjava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Function2 delivers the bytes first and the key second; the casts depend on that order,
        // and the call passes them in that order to onChunkRawData.
        byte[] data = (byte[])first;
        String key = (String)second;
        ((IEcChunkService)this.receiver).onChunkRawData(data, key);
        return Unit.INSTANCE;
    }
}
