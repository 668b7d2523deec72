/*
 * A Callable that holds two tasks. The constructor stores a type code and four captured values,
 * and call() runs addTab for type 0, notifyFailure for type 1 and returns null otherwise. Both
 * tasks are wrapped in TraceLogger begin and end.
 */
package Y;

import X.DownloadCallback10;
import X.TraceLogger;

import android.os.Bundle;

import com.ss.android.ugc.aweme.main.TabChangeManager;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS39S1300000_12 implements Callable {
    public final int type;
    public Object capture1;
    public Object capture2;
    public String captureString;
    public Object capture3;

    public ACallableS39S1300000_12(Object obj, Object obj2, String str, Object obj3, int i) {
        this.type = i;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.captureString = str;
        this.capture3 = obj3;
    }

    /**
     * Passes capture3 as the Bundle, captureString, and capture2 as the Class to addTabInternal;
     * returns null.
     */
    public static final Object addTab(ACallableS39S1300000_12 aCallableS39S1300000_12) {
        TraceLogger.begin("TabChangeManager@add1.add$1");
        ((TabChangeManager) aCallableS39S1300000_12.capture1).addTabInternal((Bundle) aCallableS39S1300000_12.capture3, aCallableS39S1300000_12.captureString, (Class) aCallableS39S1300000_12.capture2);
        TraceLogger.end("TabChangeManager@add1.add$1");
        return null;
    }

    public static final Object notifyFailure(ACallableS39S1300000_12 aCallableS39S1300000_12) {
        TraceLogger.begin("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener$1$onFailure$1");
        // A null code becomes -1 and a null message becomes an empty string before reaching
        // onFailure; capture2 must be an Exception or null.
        Integer code = (Integer) aCallableS39S1300000_12.capture3;
        ((DownloadCallback10) aCallableS39S1300000_12.capture1).onFailure(code != null ? code.intValue() : -1, (Exception) aCallableS39S1300000_12.capture2, aCallableS39S1300000_12.captureString == null ? "" : aCallableS39S1300000_12.captureString);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener$1$onFailure$1");
        return unit;
    }

    @Override
    public final Object call() {
        int i = this.type;
        if (i == 0) {
            return addTab(this);
        }
        if (i != 1) {
            return null;
        }
        return notifyFailure(this);
    }
}
