package app.ui;

import com.bytedance.pumbaa.hybrid.rasp.RaspServiceImpl;
import com.bytedance.pumbaa.hybrid.rasp.api.IRaspService;

public final class RaspParseHandler implements ScanHandler {
    @Override
    public final String getName() {
        return "rasp_parse_handler";
    }

    @Override
    public final String getType() {
        return "rasp";
    }

    @Override
    public final boolean handle(int i, String str) {
        // Returns false when the service is absent or its check gives null. Otherwise returns the
        // verdict for "qrcode".
        IRaspService service = RaspServiceImpl.getService();
        if (service != null) {
            Boolean bool = service.check(str, "qrcode");
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }
}
