/*
 * Singleton registry that, when the class loads, registers one factory for each of five report
 * card types. It exposes the factory list and the card_mask scenario through its TagProvider
 * overrides.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ReportCardRegistry extends TagProvider<ReportCardFactory> {
    public static final ReportCardRegistry INSTANCE = new ReportCardRegistry();
    /**
     * Static fields initialise in textual order before the static block below runs, so the
     * register calls can rely on INSTANCE, this list and the scenario already existing.
     */
    public static final List<Pair<ReportCardKind, ReportCardFactory>> factories = new ArrayList<>();
    public static final ReportCardScenario scenario = new ReportCardScenario();

    static {
        ContentCheckCardFactory contentCheckCardFactory = new ContentCheckCardFactory();
        ReportCardRegistry reportCardRegistry = INSTANCE;
        // Each register call pairs one card type with a freshly built factory. Content check,
        // prohibited and generic pass on the creation time, while moderation and restricted drop
        // it.
        reportCardRegistry.register(ReportCardType.CONTENT_CHECK, contentCheckCardFactory);
        ProhibitedCardFactory prohibitedCardFactory = new ProhibitedCardFactory();
        reportCardRegistry.register(ReportCardType.PROHIBITED, prohibitedCardFactory);
        GenericReportCardFactory genericReportCardFactory = new GenericReportCardFactory();
        reportCardRegistry.register(ReportCardType.GENERIC, genericReportCardFactory);
        ModerationCardFactory moderationCardFactory = new ModerationCardFactory();
        reportCardRegistry.register(ReportCardType.MODERATION, moderationCardFactory);
        RestrictedCardFactory restrictedCardFactory = new RestrictedCardFactory();
        reportCardRegistry.register(ReportCardType.RESTRICTED, restrictedCardFactory);
    }

    @Override
    public final ScenarioProvider getScenarioProvider() {
        // Returns the one shared ReportCardScenario, which names the scenario and maps report type
        // ordinals to names.
        return scenario;
    }

    @Override
    public final List<Pair<ReportCardKind, ReportCardFactory>> getFactories() {
        // Returns the live static list rather than a copy, so it carries whatever register has put
        // into it.
        return factories;
    }
}
