package app.ui;

public final class AppUrlHolder {
    public static final String baseUrl;
    public static final AppUrlHolder instance = new AppUrlHolder();

    static {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("https://").append(AppContextHolder20.INSTANCE.domain);
        baseUrl = StringBuilderUtils.newStringBuilder(stringBuilder);
    }
}
