/*
 * Event callback that writes a parsed status code, the card type and the request count into an
 * EventBuilder15.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuizCardStatusLogger extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        EventBuilder15 le = (EventBuilder15) p1;
        // Text that does not parse as an int is logged as 0; for example "12" gives 12 and "abc"
        // gives 0.
        Integer code = NumberParsingJvm.parseIntOrNull(this.statusCodeText);
        // The putInt calls here pass the value before the key name, while the putString calls pass
        // the key name first.
        le.putInt1(code != null ? code : 0, "status_code");
        // cardType is sent as its decimal string, so 3 becomes "3".
        le.putString1("card_type", String.valueOf(this.cardType));
        le.putInt2(this.requestCount, "request_count");
        return Unit.INSTANCE;
    }
    public final int cardType;
    public final String statusCodeText;
    public final int requestCount;

    public QuizCardStatusLogger(String statusCodeText, int cardType, int requestCount) {
        super(1);
        this.statusCodeText = statusCodeText;
        this.cardType = cardType;
        this.requestCount = requestCount;
    }

}
