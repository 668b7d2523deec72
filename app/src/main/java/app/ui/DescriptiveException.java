package app.ui;

public class DescriptiveException extends RuntimeException {
    public final String desc;
    public static final int $stable = 8;

    public DescriptiveException(String str) {
        super(str);
        // desc always equals the message passed to the constructor.
        this.desc = str;
    }

    public final String getDesc() {
        return this.desc;
    }
}
