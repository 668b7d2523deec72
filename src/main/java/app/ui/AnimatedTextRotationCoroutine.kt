package app.ui

// Advances the shown text index every 1680 ms, wrapping around at the end.
suspend fun AnimatedTextRotationCoroutine(texts: ItemList7<String>, indexState: IndexStore2) {
    while (true) {
        DelayHelper2.delay(1680L)
        val i = indexState.index
        // With 3 texts, index 2 wraps to 0; an empty list throws ArithmeticException.
        indexState.index = (i + 1) % texts.size
    }
}
