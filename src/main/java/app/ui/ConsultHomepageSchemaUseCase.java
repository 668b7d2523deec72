/*
 * A TimestampedRequest whose only setting is the fixed key "consult_homepage_schema".
 */
package app.ui;

public final class ConsultHomepageSchemaUseCase extends TimestampedRequest {

    public ConsultHomepageSchemaUseCase() {
        super("consult_homepage_schema");
    }
}
