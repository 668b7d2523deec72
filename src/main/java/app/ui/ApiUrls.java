/*
 * Builds the versioned API root by appending a slash and app/v1/ to the base address of the lazily
 * created service factory.
 */
package app.ui;

public final class ApiUrls {
    public static final int version = 0;

    public static String getBaseUrl() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                .append(((ApiServiceFactoryImpl) ServiceLocator15.instance.getApiServiceFactory()).getBaseUrl())
                .append('/')
                .append("app/v1/"));
    }
}
