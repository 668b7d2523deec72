/*
 * Exposes the V3 call on the stored task and input as a suspending invoke.
 */
package app.ui

internal class EncryptDataAndUnBlindV3Lambda(private val psiTask: PsiTask, private val psiBloomInput: PsiBloomInput) {
    suspend operator fun invoke() = psiTask.encryptDataAndUnBlindV3(psiBloomInput)
}
