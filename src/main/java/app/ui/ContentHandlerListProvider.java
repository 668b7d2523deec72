/*
 * Lazily supplies the PCS route handler list, which PcsUriRouter keeps in a lazy value and scans
 * in order, returning the first handler whose canHandle accepts a URI.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentHandlerListProvider extends ArityLambda implements Function0 {
    public ContentHandlerListProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Order matters because the first matching handler wins, so a broad matcher placed early
        // would hide the ones after it.
        List<LiveLinkHandler> handlers = ListUtils16.listOf(
                new LiveLinkHandler[]{
                        new CourseRouteHandler(),
                        new PcsPageHandler(),
                        new VideoPlayerRouteHandler(),
                        new MusicPeelRouteHandler(),
                        new ItemEditorHandler(),
                        new OneStopShopHandler(),
                        new BulletinClickHandler(),
                        new FoundationBulletinEditRouter(),
                        new ContactHandler(),
                        new CalendlyBookingHandler(),
                        new BookingBarrageClickHandler(),
                        new CalendlyMeetingDmSchemaHandler(),
                        new ServiceFormHandler(),
                        new FormRevampHandler(),
                        new DmSchemeHandler(),
                        new ModeratorPanelHandler(),
                        new OptInResultHandler(),
                        new ThirdPartyBiolinkHandler()
                });
        // Joins the defaults from getAllHandlers() with these eighteen handlers; building this
        // list therefore also forces the default lazy list to be created.
        return ListUtils17.plus(PcsUriRouter.getAllHandlers(), handlers);
    }
}
