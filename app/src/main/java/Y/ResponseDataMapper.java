/*
 * Unwraps a BaseResponse by returning its data field. Kinds 0 through 3 behave the same way and
 * any other kind returns null. An input that is not a BaseResponse fails the cast with
 * ClassCastException.
 */
package Y;
import app.ui.Mapper;


import com.bytedance.android.live.network.response.BaseResponse;

public class ResponseDataMapper implements Mapper {
    public final int kind;

    public ResponseDataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((BaseResponse) obj).data;
            case 1:
                return ((BaseResponse) obj).data;
            case 2:
                return ((BaseResponse) obj).data;
            case 3:
                return ((BaseResponse) obj).data;
        }
        return null;
    }
}
