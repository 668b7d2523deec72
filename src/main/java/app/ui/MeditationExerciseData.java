/*
 * Immutable holder of an optional breathing type, with equality, hashing and text form based on
 * it.
 */
package app.ui;

public final class MeditationExerciseData implements MarkerInterfaceA {
    public final BreathingType type;

    public MeditationExerciseData() {
        // The no-argument form leaves type null.
        this(null);
    }

    public MeditationExerciseData(BreathingType breathingType) {
        this.type = breathingType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeditationExerciseData)) {
            return false;
        }
        // Compared by reference with ==, so two null types are equal.
        return this.type == ((MeditationExerciseData) obj).type;
    }

    public int hashCode() {
        BreathingType breathingType = this.type;
        // A null type hashes to 0, keeping hashCode consistent with equals for default instances.
        if (breathingType == null) {
            return 0;
        }
        return breathingType.hashCode();
    }

    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("MeditationExerciseData");
        newBuilder.append('(');
        newBuilder.append("type=");
        newBuilder.append(this.type);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
