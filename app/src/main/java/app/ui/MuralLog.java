/*
 * Prints a message to standard output behind a MuralLog: prefix, so log("ready") prints MuralLog:
 * ready.
 */
package app.ui;

public final class MuralLog {
    public static void log(String message) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("MuralLog:");

        String label = "".length() != 0 ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(':')) : "";
        builder.append(label);

        // This space separates the prefix from the message.
        builder.append(' ');
        builder.append(message);

        String line = StringBuilderUtils.build(builder);
        System.out.println(line);
    }
}
