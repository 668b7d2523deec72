package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.ss.android.ugc.aweme.minis.model.DebugResult;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkResponseCreatorTest {
    @Test
    public void readsBackAResponseFromItsParcel() {
        NetworkResponse<String> response = new NetworkResponse<>("meta", 7, true, new DebugResult(null, -1, "timeout"), false);
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        NetworkResponse<?> read = (NetworkResponse<?>) new NetworkResponseCreator().createFromParcel(parcel);
        assertEquals("meta", read.data);
        assertEquals(Integer.valueOf(7), read.errorCode);
        assertTrue(read.dataSourceFromDiskCache);
        assertEquals("timeout", read.debugResult.debugErrorReason);
        assertEquals(-1, read.debugResult.debugErrorCode);
        parcel.recycle();
    }
}
