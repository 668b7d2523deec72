/*
 * Builds the static draw_ad othershow searchbar_comments_show event; unlike the click event, it
 * takes keywords_amplifier from KeywordsParams.
 */
package app.ui;

public final class SearchbarCommentsShowEvent extends EventBase2 {
    public static final EventDefinition2 searchbarCommentsShowEvent =
            EventBase2.create("draw_ad", "othershow", "searchbar_comments_show", new EventParam5[]{
                    new SearchbarCommentsShowEvent().withParams(new EventParam5[]{
                            KeywordsParams.keywordsAmplifier
                    })});
}
