/*
 * Writes a page name and the btm field of a BtmItem2 into the JSONObject argument, as a
 * one-argument function returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PageBtmJsonWriter extends LambdaBase implements Function1 {
    public final String pageName;
    public final BtmItem2 btmItem;

    public PageBtmJsonWriter(String str, BtmItem2 btmItem2) {
        super(1);
        this.pageName = str;
        this.btmItem = btmItem2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            jSONObject.put("page_name", this.pageName);
            // btm is read when invoke runs, not at construction, so it reflects the item's value
            // at that moment; a null btmItem throws NullPointerException.
            jSONObject.put("btm", this.btmItem.btm);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
