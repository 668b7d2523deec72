/*
 * Asks the entry's host to load its ability into the entry when that host implements
 * AbilityLoadable. Otherwise it throws an IllegalArgumentException naming both the entry and its
 * host.
 */
package app.ui;

public final class ProvidesToValidator {
    public static final void validate(final SearchTreeEntry entry) {
        final Object host = entry.getHost();
        if (host instanceof AbilityLoadable) {
            final AbilityLoadable loadable = (AbilityLoadable) host;
            if (loadable != null) {
                loadable.loadAbility(entry);
                return;
            }
        }
        // Also reached when the host is null, since instanceof is false for null.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        StringBuilder after = sb.append("The host of ").append(entry);
        after = after.append(" is not an ability provider, have you forget to write @ProvidesTo in ");
        after = after.append(entry.getHost()).append('?');
        // sb and after are the same builder because StringBuilder.append returns it, so the full
        // message is built.
        final String message = StringBuilderUtils.build(sb);
        message.toString();
        throw new IllegalArgumentException(message);
    }
}
