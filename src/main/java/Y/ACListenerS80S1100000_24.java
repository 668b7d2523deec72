/*
 * Handles view clicks by branching on the type fixed at construction. Types 0 through 5 all run
 * the same code: it reads live identifiers and event fields from a BaseSharePackage's extras and
 * reports a click through BulletinEventReporter3.reportLiveEvent. Type 6 forwards the text to a
 * PageSource5's onItemClick. The host is cast per branch, so it must be a BaseSharePackage for
 * types 0–5 and a PageSource5 for type 6, or onClick throws ClassCastException. No state is kept
 * between clicks, and each click reads the extras again.
 */
package Y;

import X.BulletinEventReporter3;
import X.MapUtilsKt;
import X.PageSource5;

import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import kotlin.Pair;

public class ACListenerS80S1100000_24 implements View.OnClickListener {
    /**
     * Selects the branch onClick takes; because it is final, one instance takes the same branch on
     * every click.
     */
    public final int type;
    /**
     * Cast on each click to the class the chosen branch needs; it is public and not final, so it
     * can be replaced after construction.
     */
    public Object host;
    /**
     * Used as both the second and third report argument in types 0–5 and as the item passed in
     * type 6; only types 0–5 replace a null value with an empty string.
     */
    public String text;

    public ACListenerS80S1100000_24(Object obj, String str, int i) {
        this.type = i;
        this.host = obj;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // A missing extra comes back as null and is replaced by an empty string here and
                // in the checks below, so the report and its map never get null ids or status.
                String string = ((BaseSharePackage) this.host).extras.getString("live_id");
                if (string == null) {
                    string = "";
                }
                String string2 = ((BaseSharePackage) this.host).extras.getString("live_event_id");
                if (string2 == null) {
                    string2 = "";
                }
                String string3 = ((BaseSharePackage) this.host).extras.getString("live_event_status");
                if (string3 == null) {
                    string3 = "";
                }
                // Converted with String.valueOf below, so the map carries the literal text "true"
                // or "false"; a false flag, for example, is sent as "false".
                boolean z = ((BaseSharePackage) this.host).extras.getBoolean("live_event_type");
                String str = this.text;
                if (str == null) {
                    str = "";
                }
                // The same text fills both the second and third argument, and the literals "fail"
                // and "click" are passed unchanged on every click; the three extra fields go into
                // a map of Pair entries keyed by the same names as the extras they were read from.
                BulletinEventReporter3.reportLiveEvent(string, str, str, "fail", "click", MapUtilsKt.mapOf(new Pair[]{new Pair<>("live_event_id", string2), new Pair<>("live_event_status", string3), new Pair<>("live_event_type", String.valueOf(z))}));
                return;
            // Identical to type 0, as are types 2 to 5, so a change to the report has to be made
            // in all six copies to keep them in step.
            case 1:
                String string4 = ((BaseSharePackage) this.host).extras.getString("live_id");
                if (string4 == null) {
                    string4 = "";
                }
                String string5 = ((BaseSharePackage) this.host).extras.getString("live_event_id");
                if (string5 == null) {
                    string5 = "";
                }
                String string6 = ((BaseSharePackage) this.host).extras.getString("live_event_status");
                if (string6 == null) {
                    string6 = "";
                }
                boolean z2 = ((BaseSharePackage) this.host).extras.getBoolean("live_event_type");
                String str2 = this.text;
                if (str2 == null) {
                    str2 = "";
                }
                BulletinEventReporter3.reportLiveEvent(string4, str2, str2, "fail", "click", MapUtilsKt.mapOf(new Pair[]{new Pair<>("live_event_id", string5), new Pair<>("live_event_status", string6), new Pair<>("live_event_type", String.valueOf(z2))}));
                return;
            case 2:
                String string7 = ((BaseSharePackage) this.host).extras.getString("live_id");
                if (string7 == null) {
                    string7 = "";
                }
                String string8 = ((BaseSharePackage) this.host).extras.getString("live_event_id");
                if (string8 == null) {
                    string8 = "";
                }
                String string9 = ((BaseSharePackage) this.host).extras.getString("live_event_status");
                if (string9 == null) {
                    string9 = "";
                }
                boolean z3 = ((BaseSharePackage) this.host).extras.getBoolean("live_event_type");
                String str3 = this.text;
                if (str3 == null) {
                    str3 = "";
                }
                BulletinEventReporter3.reportLiveEvent(string7, str3, str3, "fail", "click", MapUtilsKt.mapOf(new Pair[]{new Pair<>("live_event_id", string8), new Pair<>("live_event_status", string9), new Pair<>("live_event_type", String.valueOf(z3))}));
                return;
            case 3:
                String string10 = ((BaseSharePackage) this.host).extras.getString("live_id");
                if (string10 == null) {
                    string10 = "";
                }
                String string11 = ((BaseSharePackage) this.host).extras.getString("live_event_id");
                if (string11 == null) {
                    string11 = "";
                }
                String string12 = ((BaseSharePackage) this.host).extras.getString("live_event_status");
                if (string12 == null) {
                    string12 = "";
                }
                boolean z4 = ((BaseSharePackage) this.host).extras.getBoolean("live_event_type");
                String str4 = this.text;
                if (str4 == null) {
                    str4 = "";
                }
                BulletinEventReporter3.reportLiveEvent(string10, str4, str4, "fail", "click", MapUtilsKt.mapOf(new Pair[]{new Pair<>("live_event_id", string11), new Pair<>("live_event_status", string12), new Pair<>("live_event_type", String.valueOf(z4))}));
                return;
            case 4:
                String string13 = ((BaseSharePackage) this.host).extras.getString("live_id");
                if (string13 == null) {
                    string13 = "";
                }
                String string14 = ((BaseSharePackage) this.host).extras.getString("live_event_id");
                if (string14 == null) {
                    string14 = "";
                }
                String string15 = ((BaseSharePackage) this.host).extras.getString("live_event_status");
                if (string15 == null) {
                    string15 = "";
                }
                boolean z5 = ((BaseSharePackage) this.host).extras.getBoolean("live_event_type");
                String str5 = this.text;
                if (str5 == null) {
                    str5 = "";
                }
                BulletinEventReporter3.reportLiveEvent(string13, str5, str5, "fail", "click", MapUtilsKt.mapOf(new Pair[]{new Pair<>("live_event_id", string14), new Pair<>("live_event_status", string15), new Pair<>("live_event_type", String.valueOf(z5))}));
                return;
            case 5:
                String string16 = ((BaseSharePackage) this.host).extras.getString("live_id");
                if (string16 == null) {
                    string16 = "";
                }
                String string17 = ((BaseSharePackage) this.host).extras.getString("live_event_id");
                if (string17 == null) {
                    string17 = "";
                }
                String string18 = ((BaseSharePackage) this.host).extras.getString("live_event_status");
                if (string18 == null) {
                    string18 = "";
                }
                boolean z6 = ((BaseSharePackage) this.host).extras.getBoolean("live_event_type");
                String str6 = this.text;
                if (str6 == null) {
                    str6 = "";
                }
                BulletinEventReporter3.reportLiveEvent(string16, str6, str6, "fail", "click", MapUtilsKt.mapOf(new Pair[]{new Pair<>("live_event_id", string17), new Pair<>("live_event_status", string18), new Pair<>("live_event_type", String.valueOf(z6))}));
                return;
            case 6:
                ((PageSource5) this.host).onItemClick(this.text);
                return;
            // Unknown type values are ignored, so the click does nothing instead of failing.
            default:
                return;
        }
    }
}
