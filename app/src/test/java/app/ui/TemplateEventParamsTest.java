package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemplateEventParamsTest {
    @Test
    public void aFailedTemplateEventCarriesItsErrorMessage() {
        EventParamsBuilder params = (EventParamsBuilder) new TemplateEventParams("7", 1, null, "effect", true, "timeout").invoke(new EventParamsBuilder());

        assertEquals("timeout", params.params.get("error_msg"));
    }
}
