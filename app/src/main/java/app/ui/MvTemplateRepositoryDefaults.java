package app.ui;

/**
 * Static holder referenced by the MvTemplateRepository interface.
 */
public final class MvTemplateRepositoryDefaults {
    /**
     * Created once when the class initializes. It holds no fields.
     */
    public static final MvTemplateRepositoryDefaults INSTANCE = new MvTemplateRepositoryDefaults();
}
