package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeStringListResolver {

    /**
     * Maps each string of the list through AwemeTextResolver, dropping null results.
     *
     * @param aweme the Aweme object
     * @param list  the list of strings
     * @return new list with the resolved strings
     */
    public static final List resolveAll(Aweme aweme, List list) {
        // A new list is always returned and the input is left unchanged; kept items stay in input
        // order.
        ArrayList result = new ArrayList();
        for (String text : (List<String>) list) {
            String resolved = AwemeTextResolver.resolve(aweme, text);
            if (resolved != null) {
                result.add(resolved);
            }
        }
        return result;
    }
}
